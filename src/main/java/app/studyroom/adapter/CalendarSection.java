/*
 * Drives a month calendar row. It wires the title and the page buttons, and on every calendar
 * change it either reacts to a click inside the shown page or, when the page changes, fetches that
 * page's study target data through the presenter. The fetched entries are kept in targetTimes,
 * which both the checked-date marks and the per-day popup read. currentPage records which page
 * that data belongs to, and a click on a day that has an entry opens a popup listing its study
 * durations.
 */
package app.studyroom.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.necer.calendar.BaseCalendar;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyTargetCalendarEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;

import app.databinding2.CalendarBinding3;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.util.DateUtils3;
import com.necer.utils.CalendarUtil;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.joda.time.LocalDate;

/**
 * 只有一个日历的模块
 */
public class CalendarSection extends BasePresenterModel<StudyRecordDetailPresenter, CalendarSection.CalendarHolder> {
    /**
     * Last part value for which data was requested; each change event is compared with it to tell
     * a click within the page from a page switch. It starts at 0.
     */
    public int currentPage;
    /**
     * Entries for the current page; null until the first fetch answers, and left unchanged when a
     * fetch returns null.
     */
    public List<StudyTargetCalendarEntity.TargetTimeCalendar> targetTimes;
    /**
     * Only one popup is held; a new click dismisses the previous one before showing another.
     */
    public PopupWindow popup;

    public CalendarSection() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.calendar3;
    }

    @NonNull
    @Override
    public ViewHolderCreator<CalendarHolder> getViewHolderCreator() {
        return CalendarHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final CalendarBinding3 binding = ((CalendarHolder) holder).binding;

        // 当前天是否在目标表里？
        binding.mhc.setOnCalendarChangedListener((baseCalendar, year, part, localDate, isClick) -> {
            // The click flag is not used, so clicks and page swipes go through the same handler.
            handleCalendarChange(binding, baseCalendar, year, part, localDate);
        });

        // Tapping the title text jumps the calendar to today.
        ViewUtils.setOnClickListener(binding.tv, v -> binding.mhc.toToday());

        // fl2 pages backwards and fl1 pages forwards.
        binding.fl2.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            binding.mhc.toLastPager();
        });

        binding.fl1.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            binding.mhc.toNextPager();
        });
    }

    /**
     * The same part as before means the event came from within the loaded page, so the marks are
     * refreshed and the clicked day may get a popup. A different part means a new page, so the
     * title is updated and data for its dates is requested.
     */
    public final void handleCalendarChange(CalendarBinding3 binding, BaseCalendar baseCalendar, int year, int part, LocalDate localDate) {
        if (currentPage == part) {
            markCheckedDates(baseCalendar);

            if (!ViewUtils.isEmpty(targetTimes)) {
                boolean isEmpty = true;
                if (!ViewUtils.isEmpty(targetTimes)) {
                    for (StudyTargetCalendarEntity.TargetTimeCalendar x : targetTimes) {
                        // Dates are compared in epoch seconds: localDate.toDate() is local
                        // midnight, so its milliseconds divided by 1000 give seconds (86400000 ms
                        // becomes 86400 s), and DateUtils3.isSameDay matches them by day.
                        if (DateUtils3.isSameDay(x.getDateTimeSecond(), localDate.toDate().getTime() / 1000)) {
                            isEmpty = false;
                            break;
                        }
                    }
                }
                if (!isEmpty) {
                    Activity topActivity = ViewUtils.getTopActivity();
                    if (topActivity == null || topActivity.isFinishing()) return;
                    if (popup != null) {
                        popup.dismiss();
                        popup = null;
                    }
                    View displayView = app.ui.util.ViewUtils.inflate(R.layout.popup_target_calendar);
                    // The popup's top-left corner goes at the clicked cell's location shifted 50
                    // dp to the left, placed on the activity's decor view with no gravity.
                    int[] clickDataLocation = baseCalendar.getClickDataLocation();
                    int xPos = clickDataLocation[0];
                    int xTranslate = app.ui.util.ViewUtils.dpToPx(50);
                    popup = new PopupWindow(displayView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popup.setTouchable(true);
                    popup.setOutsideTouchable(true);
                    // Not focusable, so the popup does not take key input from the activity.
                    popup.setFocusable(false);
                    int yPos = clickDataLocation[1];
                    View parent = topActivity.getWindow().getDecorView();

                    popup.showAtLocation(parent, Gravity.NO_GRAVITY, xPos - xTranslate, yPos);
                    VdsAgent.showAtLocation(popup, parent, Gravity.NO_GRAVITY, xPos - xTranslate, yPos);

                    LinearLayout layout = displayView.findViewById(R.id.layout);
                    layout.removeAllViews();

                    // The first matching entry wins. An entry without target details is shown as
                    // one unnamed item carrying that day's total study seconds.
                    List<StudyTargetCalendarEntity.Item> items = null;
                    for (StudyTargetCalendarEntity.TargetTimeCalendar x : targetTimes) {
                        if (DateUtils3.isSameDay(x.getDateTimeSecond(), localDate.toDate().getTime() / 1000)) {
                            if (ViewUtils.isEmpty(x.getTargetDetails())) {
                                StudyTargetCalendarEntity.Item item = new StudyTargetCalendarEntity.Item();
                                item.setV(x.getStudyTimeSeconds());
                                items = Collections.singletonList(item);
                            } else {
                                items = x.getTargetDetails();
                            }
                            break;
                        }
                    }
                    if (items == null) {
                        items = new ArrayList<>();
                    }
                    for (StudyTargetCalendarEntity.Item item : items) {
                        TextView textView = new TextView(ViewUtils.applicationContext);
                        // Items without a key get the fixed label 学习了, so each row reads "label:
                        // duration".
                        if (TextUtils.isEmpty(item.getK())) {
                            textView.setText(String.format("%s: %s", "学习了", DateUtils2.formatHoursMinutesMixed(item.getV())));
                        } else {
                            textView.setText(String.format("%s: %s", item.getK(), DateUtils2.formatHoursMinutesMixed(item.getV())));
                        }
                        textView.setTextColor(ViewUtils.getColor(R.color.black_a30));
                        textView.setTextSize(13);
                        textView.setSingleLine();
                        textView.setPadding(0, 0, app.ui.util.ViewUtils.dpToPx(10), app.ui.util.ViewUtils.dpToPx(5));
                        layout.addView(textView);
                    }
                }
            }
            return;
        }

        // Recorded before the fetch, so later clicks on this page take the same-page branch even
        // while data is still loading.
        currentPage = part;
        binding.tv.setText(String.format(Locale.CHINA, "%d%s%s", year, ViewUtils.getString(R.string.calendar_unit), CalendarUtil.getMonthName(part)));
        List<LocalDate> partDates = CalendarUtil.getMonthDateList(binding.mhc, part);

        // Data is requested from the first date of the page list, with the list size as the day
        // count; for example, a list of 35 dates sends the first date's midnight in seconds and
        // 35.
        LocalDate firstDay = partDates.get(0);
        long firstDaySecond = firstDay.toDate().getTime() / 1000;
        ((StudyRecordDetailPresenter) this.presenter).fetchStudyTargetCalendarData(firstDaySecond, partDates.size(), out -> {
            // A null result only shows the no-study text; targetTimes and the marks stay as they
            // were.
            if (out == null) {
                binding.tv1.setText(R.string.without_study);
                return;
            }
            targetTimes = out.getList();

            int totalStudyTimeSeconds = out.getTotalStudyTimeSeconds();

            // The summary shows the part, the total study days and the total time formatted by
            // DateUtils2.formatHoursMinutesCn.
            binding.tv1.setText(ViewUtils.getString(R.string.hereby_classify, part, out.getTotalStudyDays(), DateUtils2.formatHoursMinutesCn(totalStudyTimeSeconds)));
            markCheckedDates(baseCalendar);
        });
    }

    /**
     * Rebuilds the calendar's checked-date list from targetTimes and redraws it; with no entries
     * it just clears the marks. Multiplying the seconds by 1000L makes the millisecond value a
     * long.
     */
    public final void markCheckedDates(BaseCalendar baseCalendar) {
        baseCalendar.getTotalCheckedDateList().clear();
        {
            if (!ViewUtils.isEmpty(targetTimes)) {
                for (StudyTargetCalendarEntity.TargetTimeCalendar i : targetTimes) {
                    baseCalendar.getTotalCheckedDateList().add(new LocalDate(i.getDateTimeSecond() * 1000L));
                }
            }
            baseCalendar.notifyCalendar();
        }
    }

    /**
     * Holder whose binding exposes the calendar, its title and the page buttons.
     */
    public static class CalendarHolder extends BaseViewHolder<CalendarBinding3> {
        public CalendarHolder(@NonNull View rootView) {
            super(rootView);
        }
    }
}
