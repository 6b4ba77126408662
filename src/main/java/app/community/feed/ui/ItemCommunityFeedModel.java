/*
 * Builds one community feed card from an ItemCommonFeedEntity. Its layout depends on where the
 * card is shown: on the DETAIL position the header row is hidden and the author leads the card;
 * elsewhere the community's icon and name lead, with the author below. bindData fills the author,
 * a three-line expandable text, an image grid, the date and the like and comment counts. It also
 * registers the like and comment buttons as observers of the feed entity. Taps on the text suffix,
 * the images, the comment button or the whole card open the feed detail page, unless
 * isTeenagerModel is set. The share buttons open the share dialog.
 */
package app.community.feed.ui;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import app.recycler.BaseAdapter;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityFeedDetailActivity;
import com.pelrotia.zhiqiu.business.community.entity.CommunityFeedPosition;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunityHotFeedPresenter;
import com.pelrotia.zhiqiu.business.home.entity.ImageTextButtonType;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.list.presenter.holder.BaseViewHolder;
import app.client.core.common.util.CommonUtils;
import app.util.DateUtils2;
import app.util.TextFormatUtils;
import app.databinding2.ProfileDetailBinding;
import app.image.ImageLoader;
import app.media.url.BucketType;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import share.sheet.ShareFeedDialog;
import app.ui.feed.items.BaseFeedItem;
import app.ui.util.ViewUtils;

import app.common.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

public class ItemCommunityFeedModel extends BaseFeedItem<CommunityHotFeedPresenter, ItemCommunityFeedModel.FeedViewHolder> {
    /**
     * Chooses the layout variant and supplies the statistics position. A null value maps to
     * PagePosition.other.
     */
    public CommunityFeedPosition position;

    public ItemCommunityFeedModel(CommunityFeedPosition position2, ItemCommonFeedEntity itemFeedData2) {
        this.itemFeedData = itemFeedData2;
        this.position = position2;
    }

    @Override
    public void bindData(@NonNull FeedViewHolder holder) {
        ProfileDetailBinding binding = holder.binding;
        // The like and comment buttons are registered with the feed entity through weak
        // references, so registration alone does not keep the views alive.
        ImageTextButtonType.LIKE.registerObserve(this.itemFeedData, new WeakReference<>(binding.secondButton));
        ImageTextButtonType.COMMENT.registerObserve(this.itemFeedData, new WeakReference<>(binding.firstButton));
        ItemCommunityDataEntity community = this.itemFeedData.getCommunityInfo();
        SimpleUserInfo user = this.itemFeedData.getUserInfo();
        // Only the DETAIL position shows the author in the first image and first text. Anonymous
        // posts get a fixed avatar and string there.
        boolean isProfilePage = this.position == CommunityFeedPosition.DETAIL;
        int headerVisibility = isProfilePage ? View.GONE : View.VISIBLE;
        binding.linearContainer.setVisibility(headerVisibility);
        VdsAgent.onSetViewVisibility(binding.linearContainer, headerVisibility);
        // The master badge shows only for a circle master who is not posting anonymously.
        int masterVisibility = !community.isAnonymous() && community.isCircleMaster() ? View.VISIBLE : View.GONE;
        binding.secondLargerText.setVisibility(masterVisibility);
        VdsAgent.onSetViewVisibility(binding.secondLargerText, masterVisibility);
        if (isProfilePage) {
            if (community.isAnonymous()) {
                binding.firstImage.setImageResource(R.mipmap.icon_anonymous_avatar);
                binding.firstLargerText.setText(ViewUtils.getString(2131886645));
            } else {
                ImageLoader.loadAvatar(user.getAvatar(), binding.firstImage);
                binding.firstLargerText.setText(user.getNickName());
            }
        } else {
            ImageLoader.loadCircleCrop(community.getIcon(), binding.firstImage);
            binding.firstLargerText.setText(community.getName());
            // Off the DETAIL position, the author moves to the third text and fourth image, again
            // with the anonymous placeholder.
            binding.thirdLargerText.setText(community.isAnonymous() ? ViewUtils.getString(2131886645) : user.getNickName());
            if (community.isAnonymous()) {
                binding.fourthImage.setImageResource(R.mipmap.icon_anonymous_avatar);
            } else {
                ImageLoader.loadAvatar(user.getAvatar(), binding.fourthImage);
            }
        }

        int studyTextVisibility = TextUtils.isEmpty(community.getRoomStudyText()) ? View.GONE : View.VISIBLE;
        binding.secondText.setVisibility(studyTextVisibility);
        VdsAgent.onSetViewVisibility(binding.secondText, studyTextVisibility);
        binding.secondText.setText(community.getRoomStudyText());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.secondText.getLayoutParams();
        // The room study text sits 10 dp below other content. When there is neither body text nor
        // any image, the margin is 0.
        params.topMargin = CommonUtils.dpToPx(TextUtils.isEmpty(community.getShowText()) && ViewUtils.isListEmpty(this.itemFeedData.getImages()) ? 0.0F : 10.0F);
        binding.secondText.setLayoutParams(params);
        // For example, on a 1080 px screen at density 3, 24 dp is 72 px, which leaves a width of
        // 1008 px.
        int maxWidth = CommonUtils.getScreenWidth() - CommonUtils.dpToPx(24.0F);
        binding.expandableText.maxWidth = maxWidth;
        int showTextVisibility = TextUtils.isEmpty(community.getShowText()) ? View.GONE : View.VISIBLE;
        binding.expandableText.setVisibility(showTextVisibility);
        VdsAgent.onSetViewVisibility(binding.expandableText, showTextVisibility);
        binding.expandableText.setCloseSuffixColor(ViewUtils.getColor(R.color.color_unfold_bg));
        binding.expandableText.setOpenSuffixColor(ViewUtils.getColor(R.color.color_unfold_bg));
        // The close suffix is empty, so nothing is offered for collapsing again. The text shows
        // three lines, and tapping the open suffix goes to FeedOpenCloseCallback instead of
        // expanding in place.
        binding.expandableText.setCloseSuffix("");
        binding.expandableText.setMaxLines(3);
        binding.expandableText.setOpenSuffix(ViewUtils.getString(2131887003));
        binding.expandableText.setNeedRealExecute(false);
        binding.expandableText.setOpenCloseCallback(new FeedOpenCloseCallback(this));
        // safeString guards against missing body text before links are parsed.
        SpannableStringBuilder openContent = AppUtils.parseAuthorLinks(ViewUtils.safeString(community.getShowText()), UserMainPageActivity::launch);
        binding.expandableText.setOriginalText(openContent);
        binding.expandableText.setMovementMethod(LinkMovementMethod.getInstance());
        // Tapping any grid image opens the feed detail page, not an image preview.
        AppUtils.bindImageGrid(binding.gridLayout, this.itemFeedData.getImages(), 71, BucketType.FEED, (itemMedia) -> {
            if (!this.isTeenagerModel) {
                CommunityFeedDetailActivity.launchFeed(this.itemFeedData.getFeedId(), this.getPosition());
            }

        });
        // The grid needs both the community's showThumbnail flag and at least one image.
        int gridVisibility = community.isShowThumbnail() && !ViewUtils.isListEmpty(this.itemFeedData.getImages()) ? View.VISIBLE : View.GONE;
        binding.gridLayout.setVisibility(gridVisibility);
        VdsAgent.onSetViewVisibility(binding.gridLayout, gridVisibility);
        Date date = new Date();
        // The feed time is in seconds, and multiplying by 1000L gives the milliseconds Date
        // expects.
        date.setTime(this.itemFeedData.getTime() * 1000L);
        binding.firstText.setText(DateUtils2.formatSmartDate(date));
        // A count of zero shows empty text instead of "0". The icon switches between the LIKE
        // type's selected and normal resources.
        binding.secondButton.setText(this.itemFeedData.getLikeNum() == 0 ? "" : TextFormatUtils.formatCount(this.itemFeedData.getLikeNum()));
        binding.secondButton.setImageResource(this.itemFeedData.isLike() ? ImageTextButtonType.LIKE.selectResId : ImageTextButtonType.LIKE.normalResId);
        ViewUtils.setClickAction(binding.secondButton, (v) -> {
            this.clickFeedLikeButton(this.itemFeedData, this.getPosition());
        });
        binding.firstButton.setText(this.itemFeedData.getCommentNum() == 0 ? "" : TextFormatUtils.formatCount(this.itemFeedData.getCommentNum()));
        // Both the third button and the second image open sharing.
        ViewUtils.setClickActions(Arrays.asList(binding.thirdButton, binding.secondImage), this::onShareClick);
        // The comment button and the whole card share one handler, and onCommentClick uses the
        // clicked view to tell them apart.
        ViewUtils.setClickActions(Arrays.asList(binding.firstButton, holder.itemView), (button) -> {
            this.onCommentClick(binding, button);
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_community_feed_style;
    }

    @Override
    public FeedStyleType feedStyleType() {
        return FeedStyleType.BIG;
    }

    @Override
    public PagePosition getPosition() {
        // The statistics position comes from the card's CommunityFeedPosition, falling back to
        // other when none is set.
        return this.position != null ? this.position.getStatisticsPosition() : PagePosition.other;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<FeedViewHolder> getViewHolderCreator() {
        return FeedViewHolder::new;
    }

    public void onShareClick(View v) {
        FragmentActivity activity = ViewUtils.getTopActivity();
        // The share dialog needs a live top activity. Otherwise the tap is dropped.
        if (activity != null && !activity.isFinishing()) {
            // A single shared dialog instance is used for every share.
            ShareFeedDialog shareFeedDialog = ShareFeedDialog.InstanceHolder.instance;
            shareFeedDialog.showFeedShare(shareFeedDialog.buildFeedData(activity, this.itemFeedData, 0, this.getPosition()));
        }
    }

    public void onCommentClick(ProfileDetailBinding binding, View v) {
        if (!this.isTeenagerModel) {
            // Only the comment button asks the detail page to show the input box. A tap on the
            // card body opens the page without it.
            boolean showInput = v == binding.firstButton;
            CommunityFeedDetailActivity.launchFeedDetail(this.itemFeedData.getFeedId(), "", showInput, this.getPosition());
            // The view is tracked as a one-item list holding this feed's id, at the same position
            // passed to the detail page.
            BrowseTracker.viewComment.track(this.getPosition(), Collections.singletonList(this.itemFeedData.getFeedId()));
        }

    }

    public static class FeedViewHolder extends BaseViewHolder<ProfileDetailBinding> {
        public FeedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
