/*
 * Shows a pair of frames that link to the study room and tomato clock rankings. bindData builds
 * one avatar-list request per ranking, each with a callback that receives this section and the row
 * binding. It also makes each frame open the ranking screen for its type.
 */
package app.studyroom.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordRankActivity;
import com.pelrotia.zhiqiu.business.study_room.api.StudyRoomRankAvatarApi;
import com.pelrotia.zhiqiu.business.study_room.entity.RankType;
import com.pelrotia.zhiqiu.business.study_room.mvp.presenter.StudyRecordDetailPresenter;
import com.pelrotia.zhiqiu.business.valmeto.api.TomatoRankAvatarsApi;

import app.databinding2.FramePairBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.RecyclerViewHolder;

public class RankSection extends BasePresenterModel<StudyRecordDetailPresenter, RankSection.RankHolder> {

    @Override
    public int getLayoutRes() {
        return R.layout.frame_pair;
    }

    @Override
    public void bindData(@NonNull final RecyclerViewHolder holder) {
        // Each bind creates new requests and callbacks, so rebinding repeats them.
        final FramePairBinding binding = ((RankHolder) holder).binding;

        {   // 拉取自习跟番茄钟的头像列表
            // Both requests are tied to ViewUtils.lifecycleOwner through RequestFactory.
            ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
            request.setApi(new StudyRoomRankAvatarApi());
            request.setCallback(new RankOutsideAvatarCallback(this, binding));
        }

        {
            ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
            request.setApi(new TomatoRankAvatarsApi());
            request.setCallback(new RankOutsideAvatarSecondaryCallback(this, binding));
        }

        // The left frame opens the study room ranking and the right frame opens the tomato clock
        // ranking.
        ViewUtils.setOnClickListener(binding.leftFrame, v -> StudyRecordRankActivity.launchWithRankType(RankType.STUDY_ROOM));

        ViewUtils.setOnClickListener(binding.rightFrame, v -> StudyRecordRankActivity.launchWithRankType(RankType.TOMATO_CLOCK));
    }

    @NonNull
    @Override
    public ViewHolderCreator<RankHolder> getViewHolderCreator() {
        return RankHolder::new;
    }

    /**
     * Holder exposing the two frames of the row.
     */
    public static class RankHolder extends BaseViewHolder<FramePairBinding> {
        public RankHolder(@NonNull View rootView) {
            super(rootView);
        }
    }
}
