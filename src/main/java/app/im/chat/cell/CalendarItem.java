/*
 * Binds one calendar row for the plans screen. Swiping is turned off and the arrow frames page
 * instead. Every page change goes to updateCalendar, which keeps the calendar and month in fields
 * and reports the first checked date. On each bind the item takes the checked dates of the stored
 * page, converts the first and last to epoch seconds and requests the marked days in that range.
 * CalendarDotCallback then passes the returned timestamps to addCheckDate, which rewrites the
 * painter's dot list. The range loaded on a later bind therefore follows the page last reported by
 * updateCalendar.
 */
package app.im.chat.cell;

import android.view.View;

import androidx.annotation.NonNull;

import com.necer.calendar.BaseCalendar;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.api.CalendarDotByMonthApi;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.TogetherPlansPresenter;

import org.joda.time.LocalDate;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.databinding2.CalendarBinding5;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import calendar.painter.DatePointPainter;
import calendar.util.CalendarUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CalendarItem extends BasePresenterModel<TogetherPlansPresenter, CalendarItem.ViewHolder> {


    public BaseCalendar calendar;
    /**
     * Holds the month value from the last change callback, not an adapter position; bindData uses
     * it to choose the range to load.
     */
    public int pagePosition;

    public SingleCallback<LocalDate> dateListener;
    public final String userId;

    public CalendarItem(String userId) {
        this.userId = userId;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
        CalendarBinding5 binding = holder.binding;

        binding.calendar.setScrollEnable(false);
        // Single-check and multiple-check changes both end in updateCalendar, with the month
        // passed as the page position.
        binding.calendar.setOnCalendarMultipleChangedListener((baseCalendar, year, month, pageCheckedList, totalCheckedList, behavior) -> updateCalendar(binding, baseCalendar, month));
        binding.calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate, behavior) -> updateCalendar(binding, baseCalendar, month));

        ViewUtils.setClickListener(binding.titleText, v -> binding.calendar.toToday());

        binding.rightFrame.setOnClickListener(v -> binding.calendar.toNextPager());

        binding.leftFrame.setOnClickListener(v -> binding.calendar.toLastPager());

        // load the marked days between the first and the last date of the page (seconds)
        List<LocalDate> selectedList = CalendarUtils.getCheckedDates(binding.calendar, this.pagePosition);
        // A start and an end date are needed, so a null list or one with fewer than two dates
        // makes no request.
        if(ViewUtils.safeList(selectedList).size() >= 2){
            // Milliseconds become seconds for the API, e.g. 1700000000000 ms becomes 1700000000.
            long t1 = selectedList.get(0).toDate().getTime() / 1000;
            long t2 = selectedList.get(selectedList.size() - 1).toDate().getTime() / 1000;

            ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
            request.setApi(new CalendarDotByMonthApi(userId, t1, t2));
            request.execute(new CalendarDotCallback(this, binding));
        }
    }

    public final void updateCalendar(CalendarBinding5 binding, BaseCalendar calendar, int pagePosition) {
        this.calendar = calendar;
        this.pagePosition = pagePosition;
        binding.titleText.setText(CalendarUtils.formatTitle(pagePosition));
        // The title and fields are updated even when the page has no checked dates; only the
        // listener call is skipped then.
        List<LocalDate> dates = calendar.getCurrPagerCheckDateList();
        if (ViewUtils.isEmptyList(dates)) {
            return;
        }
        if (this.dateListener != null) {
            // Only the first checked date of the page is reported.
            this.dateListener.accept(dates.get(0));
        }
    }

    // replaces the marked dates of the calendar with the given timestamps in seconds
    void addCheckDate(BaseCalendar calendar, List<Long> list) {
        List<LocalDate> dates = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Seconds go back to milliseconds, e.g. 1700000000 becomes 1700000000000. The
            // LocalDate is then taken in the default time zone.
            long time = (list.get(i) * 1000L);
            LocalDate calendarDate = new LocalDate(time);
            dates.add(calendarDate);
        }
        // The cast requires the calendar's painter to be a DatePointPainter; any other painter
        // throws ClassCastException here.
        DatePointPainter painter = (DatePointPainter) calendar.getCalendarPainter();
        // Clearing first makes the server list replace the dots rather than add to them.
        painter.pointList.clear();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            // Two timestamps on the same day map to equal LocalDates, so this keeps one dot per
            // day.
            if (!painter.pointList.contains(date)) {
                painter.pointList.add(date);
            }
        }
        // Redraws the calendar so the new dot list is painted.
        painter.calendar.notifyCalendar();
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<CalendarItem.ViewHolder> getViewHolderCreator() {
        return CalendarItem.ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.calendar5;
    }

    public static class ViewHolder extends BaseViewHolder<CalendarBinding5> {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
