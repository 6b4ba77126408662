/*
 * Shows a month calendar of the user's notes and offers a monthly mood share. Binding wires up the
 * calendar view, its mark painter and the navigation clicks. Each page change goes through
 * onCalendarChanged, which records the month, reloads data through bindCalendarPage when the month
 * differs, and forwards the first checked date to dateListener. bindCalendarPage asks the
 * presenter for the month's range; its callback fills the labels, marks and share click, and
 * showMoodShare builds and shares the mood preview for that range. pageIndex, binding and painter
 * are state shared across these calls.
 */
package app.home.cell;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.necer.calendar.BaseCalendar;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.entity.ProfileCalendarEntity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.ProfileNoteSubCalendarPagePresenter;
import com.pelrotia.zhiqiu.business.share.entity.ShareCalendarMoodData;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.calendar.util.CalendarHelper;
import app.home.misc.CalendarMarkDecorator;
import lib.app.core.business.share.ShareManager;
import app.client.core.business.share.ShareViewHelper;
import app.core.SingleCallback;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.util.DisplayUtils;
import app.util.ToastUtils;
import app.image.ImageLoader;
import app.databinding2.CalendarBinding;
import app.client.core.databinding.ShareMoodBinding;
import app.client.core.databinding.ShareMoodBindingImpl;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.common.misc.SessionUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 笔记日历
 */
public class NoteCalendarCell
        extends BasePresenterModel<ProfileNoteSubCalendarPagePresenter, NoteCalendarCell.CalendarHolder> {

    /**
     * Month of the page last loaded. Zero means no month has been loaded yet, which bindData uses
     * to decide whether to reload.
     */
    public int pageIndex;
    public BaseCalendar calendar;
    public CalendarMarkDecorator painter;
    public CalendarBinding binding;
    /**
     * Optional listener; after each calendar change it receives the first checked date of the
     * current page.
     */
    public SingleCallback<LocalDate> dateListener;

    @Override
    public @NonNull BaseAdapter.ViewHolderCreator<CalendarHolder> getViewHolderCreator() {
        return CalendarHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_profile_feed_calendar;
    }

    /**
     * 显示心情分享
     */
    public static void showMoodShare(ProfileCalendarEntity data, long start, long end, View view) {
        // If the month has no share data, a toast is shown and nothing is shared.
        if (ViewUtils.isEmpty(data.getShareData())) {
            ToastUtils.show("本月还没有发布过笔记～");
            return;
        }

        FragmentActivity topActivity = ViewUtils.getTopActivity();
        // Sharing needs a live activity; a missing or finishing one aborts without any message.
        if (topActivity == null || topActivity.isFinishing()) {
            return;
        }

        ShareCalendarMoodData dataEntity =
                new ShareCalendarMoodData(topActivity, start, end, data.getShareData());
        ShareDataEntity shareEntity = dataEntity;
        ShareManager shareManager = ShareViewHelper.ManagerHolder.INSTANCE;
        // Only the mood share type builds a preview here; any other type returns without sharing.
        if (dataEntity.getShareDataType() != ShareDataType.MOOD) {
            return;
        }
        View shareView = DisplayUtils.inflate(R.layout.layout_share_calendar_mood_preview);
        ShareMoodBinding moodBinding = (ShareMoodBindingImpl) DataBindingUtil.bind(shareView);
        // If binding the inflated preview fails, shareView is cleared so the share step below is
        // skipped.
        if (moodBinding == null) {
            shareView = null;
        } else {
            String startText = DateUtils2.formatDotDate(dataEntity.getStartTime());
            String endText = DateUtils2.formatDotDate(dataEntity.getEndTime());
            moodBinding.dateText.setText(String.format("%s - %s", startText, endText));
            SimpleUserInfo userInfo = SessionUtils.getUserInfo();
            moodBinding.nickNameText.setText(userInfo.getNickName());
            ImageLoader.loadAvatar(userInfo.getAvatar(), moodBinding.avatarImage);
            ModelAdapter adapter = new ModelAdapter();
            moodBinding.moodList.setItemAnimator(null);
            moodBinding.moodList.setLayoutManager(
                    new LinearLayoutManager(ViewUtils.appContext, LinearLayoutManager.HORIZONTAL, false));
            // Sets up a horizontal list with a 12dp divider and no item animator, so inserted
            // items appear without animation.
            moodBinding.moodList.addItemDecoration(new ListDividerDecoration(0, DisplayUtils.dpToPx(12.0F)));
            moodBinding.moodList.setAdapter(adapter);

            // Largest feed count of the month, used to scale every item.
            List<ProfileCalendarEntity.CalendarShareDataBean> shareData = dataEntity.getShareData();
            int maxFeedNum = 0;
            // Takes the maximum over all entries; for example, feed counts 2, 5 and 3 give 5. An
            // empty list leaves 0.
            if (!ViewUtils.isEmpty(shareData)) {
                maxFeedNum = shareData.get(0).getFeedNum();
                for (ProfileCalendarEntity.CalendarShareDataBean bean : shareData) {
                    if (bean.getFeedNum() > maxFeedNum) {
                        maxFeedNum = bean.getFeedNum();
                    }
                }
            }
            for (ProfileCalendarEntity.CalendarShareDataBean bean : ViewUtils.nonNullList(dataEntity.getShareData())) {
                // Every item receives the same maximum, so all items share one scale.
                ShareViewHelper.MoodItemModel item = new ShareViewHelper.MoodItemModel(bean, maxFeedNum);
                int position = adapter.models.size();
                adapter.models.add(item);
                adapter.notifyItemInserted(position);
            }
            View contentView = moodBinding.contentView;
            long startTime = dataEntity.getStartTime();
            // Fill the share view after a short delay.
            contentView.postDelayed(() -> ShareViewHelper.renderCalendar(contentView, startTime, shareEntity), 500L);
        }
        if (shareView != null) {
            shareManager.shareView(dataEntity, shareView);
        }
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        binding = ((CalendarHolder) holder).binding;
        // Swiping is disabled, so the frame clicks and the label tap drive page changes.
        binding.monthCalendar.setScrollEnable(false);
        // A fresh painter is created on each bind. onCalendarChanged writes the month into it, so
        // the painter must exist before the listener fires.
        painter = new CalendarMarkDecorator(binding.monthCalendar.getContext(), binding.monthCalendar);
        binding.monthCalendar.setCalendarPainter(painter);
        binding.monthCalendar.setOnCalendarChangedListener(
                (baseCalendar, year, month, localDate, from) -> onCalendarChanged(binding, baseCalendar, month));

        ViewUtils.setOnClick(binding.rightLabel, view -> binding.monthCalendar.toToday());
        binding.rightFrame.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            binding.monthCalendar.toLastPager();
        });
        binding.leftFrame.setOnClickListener(view -> {
            VdsAgent.lambdaOnClick(view);
            binding.monthCalendar.toNextPager();
        });

        // If `pageIndex` is initialized, rebind the data.
        if (pageIndex != 0) {
            bindCalendarPage(binding, pageIndex);
        }
    }

    public final void onCalendarChanged(CalendarBinding binding, BaseCalendar calendar, int index) {
        this.calendar = calendar;
        painter.month = index;

        // Data is reloaded only when the month changes. For example, moving from month 3 to 4
        // stores 4 and requests its data, while repeated events for 4 only refresh the label and
        // notify the listener.
        if (index != pageIndex) {
            pageIndex = index;
            bindCalendarPage(binding, index);
        }
        binding.rightLabel.setText(CalendarHelper.formatMonth(index));

        List<LocalDate> dateList = calendar.getCurrPagerCheckDateList();
        // If the page has no checked date, the listener is not called.
        if (ViewUtils.isEmpty(dateList)) {
            return;
        }
        if (dateListener != null) {
            dateListener.accept(dateList.get(0));
        }
    }

    public final void bindCalendarPage(CalendarBinding binding, int index) {
        List<LocalDate> dateList = CalendarHelper.getMonthDates(binding.monthCalendar, pageIndex);
        // A null list or fewer than two dates gives no usable range, so nothing is requested.
        if (ViewUtils.nonNullList(dateList).size() < 2) {
            return;
        }
        ArrayList<LocalDate> dates = (ArrayList<LocalDate>) dateList;
        // The first and last dates of the page become the start and end, in epoch seconds, that
        // are sent to the presenter and reused by the share click.
        long start = dates.get(0).toDate().getTime() / 1000L;
        long end = dates.get(dates.size() - 1).toDate().getTime() / 1000L;
        this.presenter.getCalendarData(start, end, data -> {
            // The month number is zero-padded to two digits: 3 shows as 03 and 11 as 11.
            binding.leftValueText.setText(index < 10 ? ("0" + index) : (index + ""));
            binding.leftLabel.setText(data.getDesc());
            ((CalendarMarkDecorator) binding.monthCalendar.getCalendarPainter()).setCalendarData(data.getCalendarData());
            ViewUtils.setOnClick(binding.rightValueText, view -> showMoodShare(data, start, end, view));
        });
    }

    public static class CalendarHolder extends BaseViewHolder<CalendarBinding> {

        public CalendarHolder(View itemView) {
            super(itemView);
        }
    }
}
