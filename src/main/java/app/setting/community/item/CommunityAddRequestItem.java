/*
 * List model for one pending request to join a community. bindData fills the row with the
 * requester's avatar and nickname and an optional question-and-answer block. It wires the accept
 * and reject buttons to the inherited presenter and the row itself to the requester's profile
 * page. getViewHolderCreator and getLayoutRes supply the holder type and layout the adapter
 * inflates.
 */
package app.setting.community.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.setting.entity.CommunityUserInfoEntity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityAddRequestListPresenter;

import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import app.databinding2.StatsBinding;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.text.MessageFormat;

public class CommunityAddRequestItem extends BasePresenterModel<CommunityAddRequestListPresenter, CommunityAddRequestItem.AddRequestViewHolder> {
    public CommunityUserInfoEntity entity;

    public CommunityAddRequestItem(CommunityUserInfoEntity entity) {
        this.entity = entity;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final AddRequestViewHolder viewHolder = (AddRequestViewHolder) holder;
        StatsBinding binding = viewHolder.binding;
        ImageLoader.loadAvatar(entity.getUserInfo().getAvatar(), binding.iconImage);
        binding.thirdStatText.setText(entity.getUserInfo().getNickName());
        LinearLayout statsLayout = binding.statsLayout;
        // The question-and-answer block is hidden when the question is null or empty, although its
        // label text below is still set.
        int visibility = TextUtils.isEmpty(entity.getQuestion()) ? View.GONE : View.VISIBLE;
        statsLayout.setVisibility(visibility);
        // Reports the visibility change to the VdsAgent tracking SDK alongside the setVisibility
        // call.
        VdsAgent.onSetViewVisibility(statsLayout, visibility);
        // MessageFormat puts the question on the first line and the answer on the second; a null
        // answer appears as the text null.
        binding.labelText.setText(MessageFormat.format("提问：{0}\n回答：{1}", entity.getQuestion(), entity.getAnswer()));

        // The adapter position is read at click time, not at bind time, so it stays correct after
        // rows above are removed; it is -1 (NO_POSITION) if the row has already left the adapter.
        ViewUtils.setClickListener(binding.secondStatText, v -> presenter.disagreeAddRequest(entity, viewHolder.getAdapterPosition()));
        ViewUtils.setClickListener(binding.firstStatText, v -> presenter.agreeAddRequest(entity, viewHolder.getAdapterPosition()));
        ViewUtils.setClickListener(viewHolder.itemView, v -> UserMainPageActivity.launch(entity.getUserInfo().getUid()));
    }

    @NonNull
    @Override
    public ViewHolderCreator<AddRequestViewHolder> getViewHolderCreator() {
        return AddRequestViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_community_add_request;
    }

    public static class AddRequestViewHolder extends BaseViewHolder<StatsBinding> {
        public AddRequestViewHolder(View itemView) {
            super(itemView);
        }
    }
}
