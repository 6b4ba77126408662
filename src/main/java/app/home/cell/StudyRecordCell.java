/*
 * Binds a study room record card. It shows today's study time, the user's name and avatar, and
 * three summary blocks with total time, streak and total days. A lower row is filled later from
 * the presenter's study distribution request. The three top blocks share one width computed from
 * the screen width; the first is square and the other two are shorter.
 */
package app.home.cell;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.util.DisplayUtils;
import app.image.ImageLoader;
import app.databinding2.ContainedItemBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.helper.DialogManager;

/**
 * 自习室学习记录
 */
public class StudyRecordCell
        extends BasePresenterModel<StudyRecordDetailPresenter, StudyRecordCell.StudyRecordHolder> {

    public final StudyRecordInfoEntity record;

    public StudyRecordCell(StudyRecordInfoEntity streakInfo) {
        record = streakInfo;
    }

    @Override
    public @NonNull BaseAdapter.ViewHolderCreator<StudyRecordHolder> getViewHolderCreator() {
        return StudyRecordHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_study_record_summary_card;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ContainedItemBinding binding = ((StudyRecordHolder) holder).binding;

        // Zero seconds today shows a fixed string resource instead of a formatted zero duration.
        int roomSecond = record.getTodayStudySecond();
        binding.titleText.setText(roomSecond == 0
                ? ViewUtils.getString(2131887037)
                : DateUtils2.formatHoursMinutesCn(roomSecond));

        // The record must carry a user, since its nickname and avatar are read directly.
        SimpleUserInfo user = record.getUser();
        binding.contentText.setText(user.getNickName());
        ImageLoader.loadAvatar(user.getAvatar(), binding.avatarImage);

        // One width is shared by all three blocks and is derived from the screen width through
        // DialogManager.calculateSize.
        int width = DialogManager.calculateSize(35.0F, DisplayUtils.screenWidth(), 2);
        ViewGroup.LayoutParams params1 = binding.topBinding.linearLayout1.getLayoutParams();
        params1.width = width;
        params1.height = width;
        binding.topBinding.linearLayout1.setLayoutParams(params1);
        // The gap is 2.5dp converted to pixels, added to the height of the two shorter blocks.
        int gap = DisplayUtils.dpToPx(2.5F);

        ViewGroup.LayoutParams params2 = binding.topBinding.linearLayout2.getLayoutParams();
        params2.width = width;
        // The height is the width times a fixed factor plus the gap, truncated. A 300px width with
        // a 7px gap gives 141.18 + 7, so 148px.
        params2.height = (int) (width * 0.47058824f + gap);
        binding.topBinding.linearLayout2.setLayoutParams(params2);

        ViewGroup.LayoutParams params3 = binding.topBinding.linearLayout3.getLayoutParams();
        params3.width = width;
        params3.height = (int) (width * 0.47058824f + gap);
        binding.topBinding.linearLayout3.setLayoutParams(params3);

        // Total seconds are formatted the same way as today's non-zero time.
        binding.topBinding.largeText1
                .setText(DateUtils2.formatHoursMinutesCn(record.getTotalStudySecond()));
        binding.topBinding.largeText2.setText(ViewUtils.toDisplayText(record.getContinuityDay()));
        binding.topBinding.largeText3.setText(ViewUtils.toDisplayText(record.getTotalDay()));

        // The bottom row is filled asynchronously; a null result leaves its texts as the layout or
        // a previous bind left them.
        presenter.requestStudyDistribution(data -> {
            if (data == null) {
                return;
            }
            binding.bottomBinding.firstLargeText
                    .setText(DateUtils2.formatHoursMinutesQuote(data.getRoomStudySecond()));
            binding.bottomBinding.secondLargeText
                    .setText(DateUtils2.formatHoursMinutesQuote(data.getTomatoStudySecond()));
            // The finished tomato count is shown as a plain integer.
            binding.bottomBinding.thirdLargeText
                    .setText(String.valueOf(data.getTomatoFinishCount()));
        });
    }

    public static class StudyRecordHolder extends BaseViewHolder<ContainedItemBinding> {

        public StudyRecordHolder(View itemView) {
            super(itemView);
        }
    }
}
