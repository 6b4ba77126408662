/*
 * Binds one community entity into a list row: its name, a circle-cropped icon sized from
 * iconSizeDp, and an introduction and description that collapse when empty. A join button is
 * rendered by bindStatus unless showDivider is false. The public fields are read only during
 * bindData, so changing them affects the row on its next bind. A tap on the whole row goes to
 * onItemClick, which gives the entity to callback when one is set and otherwise opens the
 * community detail screen; a tap on imageAvatar goes to onIconClick, which dispatches a converted
 * goto.
 */
package app.ui.feed.items;

import android.text.TextUtils;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import app.databinding2.JoinCommentBinding;
import app.deeplink.OpenPolicy;
import app.list.presenter.holder.BaseViewHolder;
import app.core.SingleCallback;
import app.util.UiUtils;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.ui.tools.route.GotoConverter;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

/**
 * 标准社区样式行
 */
public class CommunityInfoCell extends ListItem<CommunityInfoCell.CommunityInfoViewHolder> {
    /**
     * When set, onItemClick passes the bound community here instead of opening the detail screen.
     */
    public SingleCallback<ItemCommunityDataEntity> callback;
    /**
     * Must be non-null by the time bindData runs, since its getters are called without a check.
     */
    public ItemCommunityDataEntity community;
    /**
     * bindData applies this as the height of spaceFirst in dp; the default 17 becomes dp2px(17)
     * pixels.
     */
    public int nameLineLimit = 17;
    /**
     * Edge length of the square imageSecond in dp, converted with dp2px on every bind; 55 by
     * default.
     */
    public int iconSizeDp = 55;
    /**
     * True binds the join button through bindStatus; false hides it and reports the change to
     * VdsAgent.
     */
    public boolean showDivider = true;

    public CommunityInfoCell(ItemCommunityDataEntity community) {
        this.community = community;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        // The cast holds because getViewHolderCreator builds every holder for this row as a
        // CommunityInfoViewHolder.
        CommunityInfoViewHolder viewHolder = (CommunityInfoViewHolder) holder;
        viewHolder.binding.textName.setText(community.getName());

        // Width and height are written straight into the existing layout params, which does not
        // trigger a new layout on its own; the requestLayout below makes the new size take effect.
        viewHolder.binding.imageSecond.getLayoutParams().width = ViewUtils.dp2px(iconSizeDp);
        viewHolder.binding.imageSecond.getLayoutParams().height = ViewUtils.dp2px(iconSizeDp);
        viewHolder.binding.imageSecond.requestLayout();

        ImageLoader.loadCircleCrop(community.getIcon(), viewHolder.binding.imageSecond);
        viewHolder.binding.textFirst.setText(community.getIntroduction());
        // Intro and desc are hidden whenever TextUtils.isEmpty returns true for their text.
        int introVisibility = TextUtils.isEmpty(community.getIntroduction()) ? View.GONE : View.VISIBLE;
        viewHolder.binding.textFirst.setVisibility(introVisibility);
        // Each setVisibility in this class is followed by the same VdsAgent call with the same
        // value, keeping that agent's view of the row in step.
        VdsAgent.onSetViewVisibility(viewHolder.binding.textFirst, introVisibility);
        viewHolder.binding.textSecond.setText(community.getDesc());
        int descVisibility = TextUtils.isEmpty(community.getDesc()) ? View.GONE : View.VISIBLE;
        viewHolder.binding.textSecond.setVisibility(descVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.binding.textSecond, descVisibility);
        if (showDivider) {
            viewHolder.binding.joinButton.bindStatus(community, false, false);
        } else {
            viewHolder.binding.joinButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(viewHolder.binding.joinButton, View.GONE);
        }

        // These views are given null, so their visibility depends only on what TextUtils.isEmpty returns
        // for null.
        viewHolder.binding.imageAvatar.setVisibility(TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE);
        ImageLoader.loadRoundedBitmapDefault(6,
                viewHolder.binding.imageAvatar,
                null,
                RoundedCorners.CornerType.ALL);
        UiUtils.setOnClick(viewHolder.binding.imageAvatar, this::onIconClick);

        int commentVisibility = TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE;
        viewHolder.binding.commentText.setVisibility(commentVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.binding.commentText, commentVisibility);
        // When a user link inside the text is tapped, the text view is flagged through
        // setLinkClickSpan before that user's main page opens; the LinkMovementMethod set below is
        // what lets the spans receive taps at all.
        SpannableStringBuilder ssb = app.ui.util.ViewUtils.linkify(null, userId -> {
            viewHolder.binding.commentText.setLinkClickSpan(true);
            UserMainPageActivity.launch(userId);
        });
        viewHolder.binding.commentText.setText(ssb);
        viewHolder.binding.commentText.setMovementMethod(LinkMovementMethod.getInstance());

        int textDescVisibility = TextUtils.isEmpty(null) ? View.GONE : View.VISIBLE;
        viewHolder.binding.textDesc.setVisibility(textDescVisibility);
        VdsAgent.onSetViewVisibility(viewHolder.binding.textDesc, textDescVisibility);
        viewHolder.binding.textDesc.setText(null);
        viewHolder.binding.spaceFirst.getLayoutParams().height = ViewUtils.dp2px(nameLineLimit);
        viewHolder.binding.spaceFirst.requestLayout();

        // Row-level tap handler; it is registered again on every bind, so it always targets the
        // cell bound last to this holder.
        UiUtils.setOnClick(viewHolder.itemView, this::onItemClick);
    }

    public void onItemClick(View view) {
        if (callback == null) {
            DetailActivity.startCommunityDetail(community, null);
        } else {
            callback.accept(community);
        }
    }

    public void onIconClick(View view) {
        // Converts a goto and dispatches it with OpenPolicy.ALWAYS_NOT; the clicked view is not
        // used.
        ViewUtils.dispatchGoto(GotoConverter.convert(null), OpenPolicy.ALWAYS_NOT);
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<CommunityInfoViewHolder> getViewHolderCreator() {
        // Constructor reference: each view handed to this creator becomes a new
        // CommunityInfoViewHolder.
        return CommunityInfoViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_common_community_cell;
    }

    /**
     * Holder whose views are reached through a JoinCommentBinding named binding, which is how
     * bindData uses it.
     */
    public static class CommunityInfoViewHolder extends BaseViewHolder<JoinCommentBinding> {
        public CommunityInfoViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
