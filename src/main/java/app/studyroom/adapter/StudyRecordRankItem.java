/*
 * Row model for a study-time ranking. Each row shows one user's avatar, nickname, study time as
 * hours and minutes, and rank number, and a tap opens that user's main page.
 */
package app.studyroom.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.RankType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordRankEntity;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordRankPresenter;

import app.camera.resource.CameraResourceLoader;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.image.ImageLoader;
import app.databinding2.TextPairBinding4;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class StudyRecordRankItem extends BasePresenterModel<StudyRecordRankPresenter, StudyRecordRankItem.StudyRecordRankHolder> {

    public StudyRecordRankEntity.ItemRecordRank rankEntity;

    public StudyRecordRankItem(StudyRecordRankEntity.ItemRecordRank rankEntity, RankType rankType) {
        this.rankEntity = rankEntity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_study_record_rank;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<StudyRecordRankHolder> getViewHolderCreator() {
        return StudyRecordRankHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        StudyRecordRankHolder holder = (StudyRecordRankHolder) viewHolder;
        TextPairBinding4 binding = holder.binding;
        ImageLoader.loadAvatar(rankEntity.getAvatar(), binding.icon);
        binding.secondLargeText.setText(rankEntity.getNickName());

        // Study seconds are scaled to milliseconds and split. For 5430 s that is 5430000 ms,
        // giving hour 1 and minute (5430000 - 3600000) / 60000 = 30; leftover seconds are dropped.
        int hour = (int) (rankEntity.getStudySecond() * 1000L / 3600_000L);
        int minute = (int) ((rankEntity.getStudySecond() * 1000L - hour * 3600_000L) / 60_000L);
        // The string resource is formatted with hour and then minute as its arguments.
        binding.text.setText(ViewUtils.getString(2131886899, hour, minute));

        // The custom typeface is applied only when its file is present. Otherwise the text keeps
        // whatever typeface it already has.
        if (CameraResourceLoader.hasTypefaceFile("Montserrat-Black")) {
            binding.firstLargeText.setTypeface(CameraResourceLoader.loadTypeface("Montserrat-Black"));
        }
        // Ranks below 4 (1 to 3) are drawn in black and all others in color_150.
        binding.firstLargeText.setTextColor(ViewUtils.getColor(rankEntity.getRank() < 4 ? R.color.black : R.color.color_150));
        binding.firstLargeText.setText(String.valueOf(rankEntity.getRank()));
        // Horizontal padding shrinks as the number gets longer: below 10 gets 15dp, 10 to 99 gets
        // 9dp, and 100 and above gets 5dp. For example, rank 42 gets 9dp on each side.
        int lr = DisplayUtils.dpToPx(rankEntity.getRank() < 10 ? 15 : rankEntity.getRank() < 100 ? 9 : 5);
        binding.firstLargeText.setPadding(lr, 0, lr, 0);

        ViewUtils.setOnClick(holder.itemView, v -> {
            // The uid is read from the entity when the tap happens, not when the row is bound.
            UserMainPageActivity.launch(rankEntity.getUid());
        });
    }

    public static class StudyRecordRankHolder extends BaseViewHolder<TextPairBinding4> {

        public StudyRecordRankHolder(View itemView) {
            super(itemView);
        }
    }
}
