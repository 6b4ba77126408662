/*
 * Binds the compact study record card for the study room home. It shows today's time, total time,
 * streak and total days, plus the user's goal line and an optional arrow. Together with the
 * clickable flag, the arrow marks that a tap opens the record detail page.
 */
package app.home.cell;

import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeStudyRoomPresenter;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordDetailActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;

import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.databinding2.LinearTextsBinding2;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.util.Locale;

/**
 * 自习室学习记录概要
 */
public class StudyRecordSummaryCell
        extends BasePresenterModel<HomeStudyRoomPresenter, StudyRecordSummaryCell.StudyRecordSummaryHolder> {

    /**
     * Fixed at construction; controls both the arrow's visibility and whether a tap on the card
     * does anything.
     */
    public final boolean clickable;
    public final StudyRecordInfoEntity record;
    /**
     * Mutable and read at bind time, so it must be set before the cell is bound to take effect.
     */
    public boolean hideGoal;

    public StudyRecordSummaryCell(StudyRecordInfoEntity streakInfo, boolean clickable) {
        this.clickable = clickable;
        record = streakInfo;
    }

    @Override
    public @NonNull BaseAdapter.ViewHolderCreator<StudyRecordSummaryHolder> getViewHolderCreator() {
        return StudyRecordSummaryHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_study_room_record_card;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        LinearTextsBinding2 binding = ((StudyRecordSummaryHolder) holder).binding;
        int time = record.getTodayStudySecond();

        // The goal line formats a string resource with the user's nickname, so the record must
        // have a user.
        binding.textSix.setText(ViewUtils.getStringFormatted(2131887304, record.getUser().getNickName()));
        int goalVisibility = hideGoal ? View.GONE : View.VISIBLE;
        binding.textSix.setVisibility(goalVisibility);
        VdsAgent.onSetViewVisibility(binding.textSix, goalVisibility);
        // Zero seconds today shows a fixed string resource; otherwise the formatted time gets a
        // leading slash.
        binding.textThree.setText(time == 0
                ? ViewUtils.getString(2131887037)
                : String.format("/%s", DateUtils2.formatHoursMinutesMixed(time)));

        binding.textFive.setText(DateUtils2.formatHoursMinutesShort(record.getTotalStudySecond()));

        // Day counts get a "d" suffix, so a 7-day streak reads 7d.
        binding.textOne.setText(String.format(Locale.CHINA, "%dd", record.getContinuityDay()));

        binding.textFour.setText(String.format(Locale.CHINA, "%dd", record.getTotalDay()));
        int arrowVisibility = clickable ? View.VISIBLE : View.GONE;
        binding.textTwo.setVisibility(arrowVisibility);
        VdsAgent.onSetViewVisibility(binding.textTwo, arrowVisibility);

        // The click listener is always installed; for cards that are not clickable it returns
        // before launching the detail page.
        ViewUtils.setOnClick(binding.linearLayout, v -> {
            if (!clickable) {
                return;
            }
            StudyRecordDetailActivity.launchWithRecord(record);
        });
    }

    public static class StudyRecordSummaryHolder extends BaseViewHolder<LinearTextsBinding2> {

        public StudyRecordSummaryHolder(View itemView) {
            super(itemView);
        }
    }
}
