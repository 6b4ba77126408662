/*
 * Binds one community feed entry to a card row whose layout depends on the CommunityFeedPosition
 * given at construction. bindData fills the date, counts, community name, description, first media
 * thumbnail and author views from itemFeedData. Taps on the comment count, the whole row and the
 * description all go through openComments, which opens the feed detail page and records a
 * comment-view tracking event. Both the launch and the tracker take their position from
 * getPosition.
 */
package app.community.feed.ui;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityFeedDetailActivity;
import com.pelrotia.zhiqiu.business.community.entity.CommunityFeedPosition;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunityHotFeedPresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import app.common.util.AppUtils;
import app.databinding2.MomentHeaderBinding;
import app.image.ImageLoader;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.holder.BaseViewHolder;
import app.media.transform.RoundedCorners;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.ui.feed.items.BaseFeedItem;
import app.util.DateUtils2;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * @desc: 热门feed流Item
 */
public class HotFeedItem extends BaseFeedItem<CommunityHotFeedPresenter, HotFeedItem.HotFeedHolder> {

    /**
     * May be null; getPosition then reports PagePosition.other, and bindData treats null as
     * neither DETAIL nor FOLLOW.
     */
    public CommunityFeedPosition position;

    public HotFeedItem(CommunityFeedPosition position, ItemCommonFeedEntity data) {
        this.itemFeedData = data;
        this.position = position;
    }
    
    public void openComments(final MomentHeaderBinding binding, final View anchor) {
        // Returns without navigating or tracking when the inherited isTeenagerModel flag is set.
        if (isTeenagerModel) return;
        // Only a tap on the comment-count text asks the detail page to open the keyboard; row and
        // description taps open it without.
        final boolean openKeyboard = anchor == binding.subtitleText;
        CommunityFeedDetailActivity.launchFeedDetail(itemFeedData.getFeedId(), "", openKeyboard, getPosition());
        BrowseTracker.viewComment.track(getPosition(), Collections.singletonList(itemFeedData.getFeedId()));
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        HotFeedHolder feedHolder = (HotFeedHolder) holder;
        final MomentHeaderBinding binding = feedHolder.binding;
        final ItemCommunityDataEntity communityInfo = itemFeedData.getCommunityInfo();
        Date date = new Date();
        // The 1000L literal keeps the multiplication in long arithmetic, so a seconds value such
        // as 1700000000 becomes 1700000000000 ms without wrapping.
        date.setTime(itemFeedData.getTime()*1000L);

        binding.replyText.setText(DateUtils2.formatSmartDate(date));
        // The formatted date appears only on the detail position; everywhere else it takes no
        // space.
        int timeVisibility = position == CommunityFeedPosition.DETAIL ? View.VISIBLE : View.GONE;
        binding.replyText.setVisibility(timeVisibility);
        VdsAgent.onSetViewVisibility(binding.replyText, timeVisibility);
        binding.timeText.setText(ViewUtils.formatString(2131886848, itemFeedData.getLikeNum()));
        binding.subtitleText.setText(ViewUtils.formatString(2131886846, itemFeedData.getCommentNum()));
        binding.titleText.setText(communityInfo.getName());
        // On the detail position the community name is hidden with INVISIBLE, so it still holds
        // its space in the header.
        int titleVisibility = position == CommunityFeedPosition.DETAIL ? View.INVISIBLE : View.VISIBLE;
        binding.titleText.setVisibility(titleVisibility);
        VdsAgent.onSetViewVisibility(binding.titleText, titleVisibility);
        int countVisibility = TextUtils.isEmpty(communityInfo.getRoomStudyText()) ? View.GONE:View.VISIBLE;
        binding.countText.setVisibility(countVisibility);
        VdsAgent.onSetViewVisibility(binding.countText, countVisibility);
        binding.countText.setText(communityInfo.getRoomStudyText());
        binding.contentText.setText(itemFeedData.getTitle());
        int contentVisibility = TextUtils.isEmpty(itemFeedData.getTitle()) ? View.GONE : View.VISIBLE;
        binding.contentText.setVisibility(contentVisibility);
        VdsAgent.onSetViewVisibility(binding.contentText, contentVisibility);
        // No description and no study text gives INVISIBLE, which keeps the line's height. No
        // description but study text present gives GONE, because countText already fills that
        // area. Any description gives VISIBLE.
        int commentVisibility = TextUtils.isEmpty(itemFeedData.getDesc()) ? (TextUtils.isEmpty(communityInfo.
                getRoomStudyText()) ? View.INVISIBLE : View.GONE) : View.VISIBLE;
        binding.commentText.setVisibility(commentVisibility);
        VdsAgent.onSetViewVisibility(binding.commentText, commentVisibility);
        // Width available to the collapsible text. For example, a 1080 px screen at density 3
        // gives 1080 - 360 = 720 px.
        binding.commentText.currentWidth = app.ui.util.ViewUtils.getScreenWidth() - app.ui.util.ViewUtils.dp2px(120.0F);
        binding.commentText.setCloseSuffix("");
        binding.commentText.setOpenSuffix("");
        binding.commentText.setMaxLines(2);
        binding.commentText.setNeedRealExecute(false);
        // User mentions in the description become clickable spans. A span tap first marks the view
        // as handling a link-span click, then opens that user's main page.
        SpannableStringBuilder spannableString = AppUtils.parseUserLinks(ViewUtils.safeText(itemFeedData.getDesc()), uid -> {
            binding.commentText.setLinkClickSpan(true);
            UserMainPageActivity.launch(uid);
        });
        binding.commentText.setOriginalText(spannableString);
        // Without LinkMovementMethod the spans would not receive clicks.
        binding.commentText.setMovementMethod(LinkMovementMethod.getInstance());

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.divider.getLayoutParams();
        // Follow-feed cards draw the divider edge to edge; every other position insets it 9 dp on
        // both sides.
        layoutParams.leftMargin = app.ui.util.ViewUtils.dp2px(position == CommunityFeedPosition.FOLLOW ? 0.0F : 9.0F);
        layoutParams.rightMargin = app.ui.util.ViewUtils.dp2px(position == CommunityFeedPosition.FOLLOW ? 0.0F : 9.0F);
        binding.divider.setLayoutParams(layoutParams);


        // Only the first image is shown; with no images the whole media frame is GONE and nothing
        // is loaded.
        ItemCommonFeedEntity.ItemMedia media = ViewUtils.firstOrNull(itemFeedData.getImages());
        //加载动态媒体
        int mediaVisibility = media != null ? View.VISIBLE : View.GONE;
        binding.avatarFrame.setVisibility(mediaVisibility);
        VdsAgent.onSetViewVisibility(binding.avatarFrame, mediaVisibility);
        if(media != null){
            ImageLoader.loadRoundedBitmapDefault(6, binding.badgeImage, media.getGuid(), RoundedCorners.CornerType.ALL);
            // The corner tag shows the GIF icon for a gif extension, otherwise the video icon for
            // video media, otherwise a transparent color.
            binding.vipImage.setImageResource(app.ui.util.ViewUtils.isGif(media.getExt()) ? R.mipmap.icon_gif_tag : app.ui.util.ViewUtils.isVideo(media) ? R.mipmap.icon_video_tag :
                    R.color.transparent);
        }

        List<View> clickViews = Arrays.asList(binding.subtitleText, feedHolder.itemView, binding.commentText);
        // One listener serves all three views; the tapped view is passed as the anchor so
        // openComments can tell the comment-count text apart.
        ViewUtils.setClickListeners(clickViews, anchor -> openComments(binding, anchor));
        // Anonymous communities show a fixed avatar and a string resource instead of reading the
        // author's user info.
        if(!itemFeedData.getCommunityInfo().isAnonymous()){
            ImageLoader.loadAvatar(itemFeedData.getUserInfo().getAvatar(),
                    binding.avatarImage);
            binding.likeText.setText(itemFeedData.getUserInfo().getNickName());
        }else {
            binding.avatarImage.setImageResource(R.mipmap.icon_anonymous_avatar);
            binding.likeText.setText(2131886645);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_community_feed_new_style;
    }

    @Override
    public FeedStyleType feedStyleType() {
        return FeedStyleType.BIG;
    }

    @Override
    public PagePosition getPosition() {
        // Maps the stored feed position to its statistics position for navigation and tracking.
        return position != null ? position.getStatisticsPosition() : PagePosition.other;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<HotFeedHolder> getViewHolderCreator() {
        return HotFeedHolder::new;
    }

    public static class HotFeedHolder extends BaseViewHolder<MomentHeaderBinding> {

        public HotFeedHolder(View itemView) {
            super(itemView);
        }
    }

}
