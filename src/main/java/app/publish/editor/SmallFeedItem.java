/*
 * Renders a feed post as a small card whose width splits the screen among columns, or as a compact
 * card with a fixed width and a hidden linear container. bindFeedItem sizes the card and draws the
 * mood card with a border in the mood's colour. It also sets the privacy and review badges, the
 * author avatar and name, and a like button registered with ImageTextButtonType.LIKE through a
 * weak reference. Taps on the card open the photo detail screen and record click tracking. Public
 * fields such as source, tag and likeBlocked are read at tap time, so they can be set after
 * construction.
 */
package app.publish.editor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;
import com.pelrotia.zhiqiu.business.home.entity.ImageTextButtonType;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MoodPublishPreviewPresenter;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.roundCorner.RoundFrameLayout;

import app.publish.ui.MoodCardBinder;
import app.ui.feed.items.BaseFeedItem;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.ui.shape.CornerDrawer;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.util.TextFormatUtils;
import app.image.ImageLoader;
import app.media.url.MediaFormat2;
import app.databinding2.ButtonCardBinding;
import app.list.presenter.holder.BaseViewHolder;
import app.common.misc.TrackEvent;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;

public class SmallFeedItem extends BaseFeedItem<MoodPublishPreviewPresenter, SmallFeedItem.SmallFeedViewHolder> {
    /**
     * A private post (getIsPrivate() == 1) shows the first badge image only while this is set.
     */
    public boolean showPrivateBadge;
    /**
     * Page position passed to like clicks, to the detail screen and to click tracking; it defaults
     * to other.
     */
    public PagePosition source = PagePosition.other;
    /**
     * Forwarded to the detail screen after passing through ViewUtils.nullIfEmpty.
     */
    public String tag;
    /**
     * When true, like taps are ignored and the detail screen is opened with this flag.
     */
    public boolean likeBlocked;
    /**
     * Compact cards get a fixed 160dp width, equal 12 radius corners instead of the per-corner
     * setup, and a hidden linear container.
     */
    public boolean compact;
    
    public SmallFeedItem(ItemCommonFeedEntity itemFeedData) {
        this.itemFeedData = itemFeedData;
    }
    
    public SmallFeedItem(ItemCommonFeedEntity itemFeedData, String tag) {
        this.itemFeedData = itemFeedData;
        this.tag = tag;
    }
    
    public SmallFeedItem(ItemCommonFeedEntity itemFeedData, boolean compact) {
        this.itemFeedData = itemFeedData;
        this.compact = compact;
    }
    
    public SmallFeedItem(ItemCommonFeedEntity itemFeedData, boolean showPrivateBadge, String tag) {
        this.itemFeedData = itemFeedData;
        this.showPrivateBadge = showPrivateBadge;
        this.tag = tag;
    }
    
    public void bindFeedItem(@NonNull View itemView, ButtonCardBinding viewBinding) {
        ItemMoodData moodInfo = itemFeedData.getMoodInfo();

        ViewGroup.LayoutParams itemLayoutParams = viewBinding.frameContainer.getLayoutParams();
        // Normal width divides the screen minus the style margin by the style's feed count using
        // integer division. For example, a 1080px screen with margin 60 and count 2 gives (1080 −
        // 60) / 2 = 510px.
        int width = compact
                ? CommonUtils.dpToPx(160.0F)
                : (CommonUtils.getScreenWidth() - FeedStyleType.SMALL.margin()) / FeedStyleType.SMALL.showFeedCount();
        itemLayoutParams.width = width;
        viewBinding.frameContainer.setLayoutParams(itemLayoutParams);

        MoodCardBinder.INSTANCE.bindFeedMoodCard(viewBinding.containedBinding, itemFeedData);
        RoundFrameLayout cardFrame = viewBinding.containedBinding.backgroundImage;
        // moodInfo must be non-null here. A mood without a border colour gets a black stroke.
        String borderColor = moodInfo.getBorderColor();
        boolean hasStroke = !compact;

        int strokeColor = TextUtils.isEmpty(borderColor) ? ViewUtils.getColor(R.color.black) : CommonUtils.parseColor(borderColor);
        if (hasStroke) {
            // rounds only the top corners
            CornerDrawer cornerDrawer = (CornerDrawer) cardFrame.delegate;
            Context context = cornerDrawer.context;
            if (context != null) {
                cornerDrawer.radiusTopLeft = CommonUtils.dpToPxWithContext(context, 12.0F);
                cornerDrawer.radiusTopRight = CommonUtils.dpToPxWithContext(cornerDrawer.context, 12.0F);
                cornerDrawer.radiusBottomLeft = CommonUtils.dpToPxWithContext(cornerDrawer.context, 0.0F);
                cornerDrawer.radiusBottomRight = CommonUtils.dpToPxWithContext(cornerDrawer.context, 0.0F);
                if (cornerDrawer.view != null) {
                    cornerDrawer.setSize(cornerDrawer.width, cornerDrawer.height);
                    cornerDrawer.view.invalidate();
                }
            }
        } else {
            // Compact cards get all four corners rounded by 12 instead.
            cardFrame.setRadius(12.0F);
        }

        // Stroke colour and width are applied in both modes.
        cardFrame.setStrokeColor(strokeColor);
        cardFrame.setStrokeWidth(1.5f);


        int visibility = compact ? View.GONE : View.VISIBLE;
        viewBinding.linearContainer.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(viewBinding.linearContainer, visibility);

        viewBinding.firstImage.setVisibility(showPrivateBadge && itemFeedData.getIsPrivate() == 1 ? View.VISIBLE : View.GONE);
        // The review badge needs the post to be under review, no privacy badge, and the viewer to
        // be the author, so the two badges never show together.
        viewBinding.secondImage.setVisibility(itemFeedData.isUnderReview() && viewBinding.firstImage.getVisibility() == View.GONE
                && CommonUtils.isCurrentUser(itemFeedData.getUserInfo().getUid())
                ? View.VISIBLE : View.GONE);
        SimpleUserInfo userInfoData = itemFeedData.getUserInfo();
        ImageLoader.loadAvatar(userInfoData.getAvatar(), viewBinding.thirdImage, MediaFormat2.S);
        viewBinding.text.setText(userInfoData.getNickName());

        // A zero like count shows no number instead of 0.
        viewBinding.imageTextButton.setText(itemFeedData.getLikeNum() == 0
                ? "" : TextFormatUtils.formatCount(itemFeedData.getLikeNum()));

        viewBinding.imageTextButton.setImageResource(itemFeedData.isLike()
                ? ImageTextButtonType.LIKE.selectResId : ImageTextButtonType.LIKE.normalResId);
        // The button is held through a WeakReference, so this registration alone does not keep a
        // recycled view alive.
        ImageTextButtonType.LIKE.registerObserve(itemFeedData, new WeakReference<>(viewBinding.imageTextButton));
        ViewUtils.setOnClick(viewBinding.imageTextButton, view -> {
            // likeBlocked is checked at tap time, so setting it after binding still blocks likes.
            if (likeBlocked) {
                return;
            }
            clickFeedLikeButton(itemFeedData, source);
        });

        // Both the card root and the mood card's space view open the detail screen with the post
        // id, author, likeBlocked, tag and source. The click is then logged twice: as
        // SMALL_FEED_CLICK and through BrowseTracker with a one-element id list.
        ViewUtils.setOnClickList(Arrays.asList(itemView, viewBinding.containedBinding.spaceView), view -> {
            FeedPhotoDetailActivity.launchWithUserInfo(
                itemFeedData.getFeedId(),
                itemFeedData.getUserInfo(),
                likeBlocked,
                ViewUtils.nullIfEmpty(tag),
                source
            );
            TrackEvent.SMALL_FEED_CLICK.traceWithPage();
            BrowseTracker.click.track(source, Collections.singletonList(itemFeedData.getFeedId()));
        });
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        // The cast assumes a holder from getViewHolderCreator; the work is done in bindFeedItem.
        SmallFeedViewHolder viewHolder = (SmallFeedViewHolder) holder;
        ButtonCardBinding binding = viewHolder.binding;
        bindFeedItem(viewHolder.itemView, binding);
    }
    
    @Override
    public FeedStyleType feedStyleType() {
        return FeedStyleType.SMALL;
    }
    
    @Override
    public int getLayoutRes() {
        // The layout needs a fully qualified R because the R class imported in this file is a
        // different one, used here for colours.
        return com.pelrotia.zhiqiu.R.layout.item_feed_small;
    }
    
    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<SmallFeedViewHolder> getViewHolderCreator() {
        return SmallFeedViewHolder::new;
    }
    
    public static class SmallFeedViewHolder extends BaseViewHolder<ButtonCardBinding> {
        public SmallFeedViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
