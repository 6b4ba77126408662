/*
 * Binds one big-style post on the follow page: picture pager, author or topic header, like,
 * comment and collect buttons, description, comments, tags, a voice clip with its animation, and a
 * mood label. bindData fills every view from itemFeedData. It also registers observers: the three
 * action buttons through ImageTextButtonType, a LiveEventBus comment update owned by the
 * presenter, and a playback-end callback on the shared EventDispatcher. A voice clip plays through
 * playVoice, and the dispatcher is stopped when the cell detaches. Comment sends re-render the
 * comment rows, share clicks open the shared ShareFeedDialog, and author and comment clicks are
 * reported to BrowseTracker.
 */
package app.home.cell;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.entity.CommentAuthor;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.business.home.entity.ImageTextButtonType;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ItemFeedStylePresenter;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.comment.ui.CommentInputController;
import app.comment.ui.CommentPanelController;
import app.databinding2.FeedDetailBinding;
import app.emoji.EmojiManager;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.holder.BaseViewHolder;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;
import app.common.misc.SessionUtils;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.publish.ui.AudioRecordHelper;
import share.sheet.ShareFeedDialog;
import app.ui.util.ViewUtils;
import app.ui.feed.items.BaseFeedItem;
import app.util.DateUtils2;
import app.util.TextFormatUtils;
import app.util.ThreadUtils;
import app.util.UiUtils;
import app.image.ImageLoader;
import app.common.util.AppUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import media.audio.EventDispatcher;

public class FeedItem extends BaseFeedItem<ItemFeedStylePresenter, FeedItem.ViewHolder> {
    /**
     * Points at the animation view of the holder bound most recently; each bind overwrites it.
     */
    public SVGAImageView audioAnimation;
    public final int position;
    /**
     * Page that the picture pager is moved to on every bind; it defaults to 0.
     */
    public int currentPage;
    /**
     * When true, bindData hides secondDivider.
     */
    public final boolean hideBottomBar;
    public FeedItem(ItemCommonFeedEntity itemFeedData, int position, boolean hideBottomBar) {
        this.position = position;
        this.itemFeedData = itemFeedData;
        this.hideBottomBar = hideBottomBar;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.feed_detail;
    }

    @Override
    public @NonNull BaseAdapter.ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public FeedStyleType feedStyleType() {
        return FeedStyleType.BIG;
    }

    @Override
    public PagePosition getPosition() {
        return PagePosition.follow;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        FeedDetailBinding binding = ((ViewHolder) viewHolder).binding;

        // currentPage is applied after the adapter is bound, because the pager needs its pages
        // before it can move to one.
        bindFeedPicturePagerAdapter(position, binding.picturePager, binding.pageIndicator, null);
        binding.picturePager.setCurrentItem(this.currentPage);

        // Each button is held through a WeakReference, so this registration alone does not keep a
        // recycled view alive. The mapping is third button to like, second to comment and first to
        // collect.
        ImageTextButtonType.LIKE.registerObserve(itemFeedData, new WeakReference<ImageTextButtonView>(binding.thirdActionButton));
        ImageTextButtonType.COMMENT.registerObserve(itemFeedData, new WeakReference<ImageTextButtonView>(binding.secondActionButton));
        ImageTextButtonType.COLLECT.registerObserve(itemFeedData, new WeakReference<ImageTextButtonView>(binding.firstActionButton));

        // The presenter is the owner of the observer, so nothing is registered without one. Each
        // event re-renders ViewUtils.subList(…, 0, 2) of a comment list. That list is the event's
        // own when its feed id matches this item's; otherwise it is this item's stored comments.
        if (presenter != null) {
            LiveEventBus.get("observe_feed_comment", ItemCommonFeedEntity.class).observe(presenter,  (s) -> {
                if (!TextUtils.equals(this.itemFeedData.getFeedId(), s.getFeedId())) {
                    this.renderComments(binding, ViewUtils.subList(this.itemFeedData.getComments(), 0, 2));
                    return;
                }

                this.renderComments(binding, ViewUtils.subList(s.getComments(), 0, 2));
            });
        }

        SimpleUserInfo userInfo = this.itemFeedData.getUserInfo();
        // A topic header needs both a non-empty topic list and the topic flag. It then shows the
        // first topic's name, its clicks open that topic and videoFrame is shown. Otherwise the
        // header shows the nickname, with null becoming empty, and its clicks open the profile.
        boolean isTopic = !ViewUtils.isEmptyList(this.itemFeedData.getTopic()) && this.itemFeedData.isTopicType();
        ImageLoader.loadAvatar(userInfo.getAvatar(), binding.fourthImage, MediaFormat2.S);
        binding.countText.setText(isTopic ? this.itemFeedData.getTopic().get(0).getName() : ViewUtils.nullToEmpty(userInfo.getNickName()));
        ViewUtils.setOnClickAll(Arrays.asList(new View[]{binding.fourthImage, binding.countText}), (v) -> {
            this.onAuthorClick(isTopic, userInfo, v);
        });
        int videoVisibility = isTopic ? View.VISIBLE : View.GONE;
        binding.videoFrame.setVisibility(videoVisibility);
        VdsAgent.onSetViewVisibility(binding.videoFrame, videoVisibility);
        // Both thirdImage and firstImage open sharing.
        ViewUtils.setOnClickAll(Arrays.asList(new View[]{binding.thirdImage, binding.firstImage}), (v) -> {
            this.onShareClick(binding, v);
        });

        // A count of 0 shows an empty label instead of "0". The icon switches between LIKE's
        // selected and normal drawables according to isLike.
        binding.thirdActionButton.setText(itemFeedData.getLikeNum() == 0 ? "" : TextFormatUtils.formatCount(itemFeedData.getLikeNum()));
        binding.thirdActionButton.setImageResource(itemFeedData.isLike() ? ImageTextButtonType.LIKE.selectResId : ImageTextButtonType.LIKE.normalResId);
        ViewUtils.setOnClick(binding.thirdActionButton, (v) -> {
            onLikeClick(v);
        });

        binding.secondActionButton.setText(itemFeedData.getCommentNum() == 0 ? "" : TextFormatUtils.formatCount(itemFeedData.getCommentNum()));
        ViewUtils.setOnClick(binding.secondActionButton, (v) -> {
            onCommentClick(binding);
        });

        binding.firstActionButton.setText(itemFeedData.getMarkNum() == 0 ? "" : TextFormatUtils.formatCount(itemFeedData.getMarkNum()));
        binding.firstActionButton.setImageResource(itemFeedData.isMark() ? ImageTextButtonType.COLLECT.selectResId : ImageTextButtonType.COLLECT.normalResId);
        ViewUtils.setOnClick(binding.firstActionButton, (v) -> {
            onCollectClick(v);
        });

        // timeText carries the title and is hidden when the title is null or empty.
        int titleVisibility = TextUtils.isEmpty(this.itemFeedData.getTitle()) ? View.GONE : View.VISIBLE;
        binding.timeText.setVisibility(titleVisibility);
        VdsAgent.onSetViewVisibility(binding.timeText, titleVisibility);
        binding.timeText.setText(ViewUtils.nullToEmpty(this.itemFeedData.getTitle()));
        // descText receives its width, the screen minus 24dp. It is hidden for an empty
        // description and for mood feeds, where getIsMoodFeed() is 1.
        int descWidth = UiUtils.screenWidth() - UiUtils.dp(24.0F);
        binding.descText.viewWidth = descWidth;
        int descVisibility = TextUtils.isEmpty(this.itemFeedData.getDesc()) || this.itemFeedData.getIsMoodFeed() == 1 ? View.GONE : View.VISIBLE;
        binding.descText.setVisibility(descVisibility);
        VdsAgent.onSetViewVisibility(binding.descText, descVisibility);
        binding.descText.setCloseSuffixColor(ViewUtils.colorOf(R.color.FFCFCFCF));
        binding.descText.setOpenSuffixColor(ViewUtils.colorOf(R.color.FFCFCFCF));
        binding.descText.setCloseSuffix("");
        // Links built by AppUtils.buildLinkText call UserMainPageActivity.launch.
        // LinkMovementMethod makes those spans respond to taps.
        SpannableStringBuilder descContainer = AppUtils.buildLinkText(ViewUtils.nullToEmpty(itemFeedData.getDesc()), UserMainPageActivity::launch);
        binding.descText.setOriginalText(descContainer);
        binding.descText.setMovementMethod(LinkMovementMethod.getInstance());

        // This first render uses every stored comment, while the bus observer limits itself to a
        // sublist.
        this.renderComments(binding, this.itemFeedData.getComments());
        // getTime() is taken as seconds. Because 1000L is a long, the product is computed as a
        // long: 1,700,000,000 × 1000 would overflow an int.
        Date date = new Date();
        date.setTime(this.itemFeedData.getTime() * 1000L);
        binding.nameText.setText(DateUtils2.formatSmartDate(date));

        int bottomBarVisibility = this.hideBottomBar ? View.GONE : View.VISIBLE;
        binding.secondDivider.setVisibility(bottomBarVisibility);
        VdsAgent.onSetViewVisibility(binding.secondDivider, bottomBarVisibility);
        // firstDivider is shown only when UiUtils.topicsOf finds topics for this feed.
        int topicVisibility = ViewUtils.isEmptyList(UiUtils.topicsOf(this.itemFeedData)) ? View.GONE : View.VISIBLE;
        binding.firstDivider.setVisibility(topicVisibility);
        VdsAgent.onSetViewVisibility(binding.firstDivider, topicVisibility);
        UiUtils.bindTags(null, binding.tagsFlow, this.itemFeedData);
        this.audioAnimation = binding.headerBinding.animation;
        AudioRecordHelper.instance.loadSvgaAnimation(this.audioAnimation, "audio_animation_in_bar.svga");

        // Only the first voice clip is used. With no clip, the voice frame and left panel are
        // hidden and the length text shows 0; tapping the spacer then does nothing, because
        // playVoice returns on null. The voice header avatar is hidden in both cases.
        ItemCommonFeedEntity.ItemMedia voice = ViewUtils.firstOrNull(this.itemFeedData.getVoiceDesc());
        int voiceVisibility = voice == null ? View.GONE : View.VISIBLE;
        binding.pictureFrame.setVisibility(voiceVisibility);
        VdsAgent.onSetViewVisibility(binding.pictureFrame, voiceVisibility);
        binding.headerBinding.leftPanel.setVisibility(voiceVisibility);
        VdsAgent.onSetViewVisibility(binding.headerBinding.leftPanel, voiceVisibility);
        binding.headerBinding.avatar.setVisibility(View.GONE);
        binding.headerBinding.nameText.setText(ViewUtils.formatRes(R.string.audio_length_format, voice == null ? 0 : voice.getDuration()));
        ViewUtils.setOnClick(binding.headerBinding.spacer, (v) -> {
            playVoice(voice, binding, v);
        });
        // The holder keeps one playback-end callback: the one of its previous bind is removed
        // before this bind's, which runs resetAnimation on this binding, is added.
        ViewHolder holder = (ViewHolder) viewHolder;
        EventDispatcher.getInstance().listeners.remove(holder.playbackEndListener);
        holder.playbackEndListener = () -> {
            resetAnimation(binding);
        };
        EventDispatcher.getInstance().listeners.add(holder.playbackEndListener);

        ItemMoodData moodInfo = this.itemFeedData.getMoodInfo();
        int moodVisibility = moodInfo == null || this.itemFeedData.isMoodFeed() ? View.GONE : View.VISIBLE;
        binding.infoLayout.setVisibility(moodVisibility);
        VdsAgent.onSetViewVisibility(binding.infoLayout, moodVisibility);
        binding.titleText.setText(moodInfo == null ? "" : ViewUtils.formatRes(R.string.feed_belong_to_mood, new Object[]{moodInfo.getName()}));
        ImageLoader.displayImage(moodInfo == null ? "" : moodInfo.getIcon(), binding.secondImage, null);
    }

    /**
     * Starts a clip and its animation. A null clip does nothing.
     */
    public static void playVoice(ItemCommonFeedEntity.ItemMedia voice, FeedDetailBinding binding, View view) {
        if (voice == null) {
            return;
        }

        // When this view's animation is running, the dispatcher is stopped and the animation
        // cleared before the new request is made.
        if (binding.headerBinding.animation.isAnimating()) {
            EventDispatcher.getInstance().stop();
            binding.headerBinding.animation.stopAnimation(binding.headerBinding.animation.getClearsAfterStop());
        }

        // UiUtils.playOrStop receives the clip's audio URL built from its guid in the FEED bucket.
        // Its callback, whenever it runs, plays the given path and restarts the animation.
        UiUtils.playOrStop(SessionUtils.translateWith(voice.getGuid(), BucketType.FEED, MediaFormat2.AUDIO), path -> {
            EventDispatcher.getInstance().play(path);
            binding.headerBinding.animation.startAnimation();
        });
    }

    /**
     * Posts stopAnimation to the main handler, so the view is touched on the main thread whatever
     * thread calls this.
     */
    public static void resetAnimation(FeedDetailBinding binding) {
        Runnable runnable = binding.headerBinding.animation::stopAnimation;
        ThreadUtils.mainHandler.post(runnable);
    }

    /**
     * Rebuilds actionLayout from scratch by clearing it and adding one horizontal row per comment:
     * nickname, a 5dp gap, and single-line content with links and emoji. A 5dp vertical Space goes
     * between rows but not after the last one, so three comments give row, space, row, space, row.
     * Null or empty input hides the layout and adds nothing. Tapping a row opens the comment
     * panel.
     */
    public final void renderComments(FeedDetailBinding binding, List<ItemCommonFeedEntity.FeedOutsideComment> comments) {
        int commentsVisibility = ViewUtils.isEmptyList(comments) ? View.GONE : View.VISIBLE;
        binding.actionLayout.setVisibility(commentsVisibility);
        VdsAgent.onSetViewVisibility(binding.actionLayout, commentsVisibility);
        binding.actionLayout.removeAllViews();
        int index = 0;
        for (ItemCommonFeedEntity.FeedOutsideComment comment : ViewUtils.nonNullList(comments)) {
            LinearLayout commentContainer = binding.actionLayout;

            ItemCommentLinearLayout commentLayout = new ItemCommentLinearLayout(ViewUtils.appContext);
            commentLayout.setOrientation(LinearLayout.HORIZONTAL);
            commentLayout.setGravity(Gravity.CENTER_VERTICAL);
            TextView nameView = new LargerSizeTextView(ViewUtils.appContext);
            nameView.setText(comment.getAuthor().getNickName());
            nameView.setTextColor(ViewUtils.colorOf(R.color.FF333333));
            nameView.setTextSize(14.0f);

            Space space = new Space(ViewUtils.appContext);
            space.setLayoutParams(new ViewGroup.LayoutParams(UiUtils.dp(5.0F), ViewGroup.LayoutParams.WRAP_CONTENT));

            ItemCommentTextView contentView = new ItemCommentTextView(ViewUtils.appContext);
            // A link tap calls setLinkClickSpan(true) on both the text and its row before opening
            // the profile.
            SpannableStringBuilder content = AppUtils.buildLinkText(comment.getContent(), (text) -> {
                contentView.setLinkClickSpan(true);
                commentLayout.setLinkClickSpan(true);
                UserMainPageActivity.launch(text);
            });
            contentView.setTextColor(ViewUtils.colorOf(R.color.FF333333));
            contentView.setTextSize(13.0f);
            contentView.setMaxLines(1);
            EmojiManager.Holder.instance.buildEmojiBuilder(content, UiUtils.dp(16.0F));
            contentView.setText(content);

            commentLayout.addView(nameView);
            commentLayout.addView(space);
            commentLayout.addView(contentView);
            ViewUtils.setOnClick(commentLayout, view -> onCommentClick(binding));

            commentContainer.addView(commentLayout);
            if (index != comments.size() - 1) {
                Space space1 = new Space(ViewUtils.appContext);
                space1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UiUtils.dp(5.0F)));
                binding.actionLayout.addView(space1);
            }

            index++;
        }
    }

    /**
     * The current pager page is read before any async work, so the share uses the page shown at
     * click time.
     */
    public void onShareClick(FeedDetailBinding binding, View view) {
        int currentItem = binding.picturePager.getCurrentItem();

        // A mood feed shares a picture: the bitmap from fetchMoodSharePicture is saved through
        // ViewUtils.runAsync as a JPEG with a random UUID name in the cache directory. The
        // returned path is then passed to shareMoodPicture. Any other feed opens the share dialog
        // straight away with the presenter's current activity.
        if (this.itemFeedData.isMoodFeed()) {
            Bitmap bitmap = fetchMoodSharePicture();

            ViewUtils.runAsync(() -> {
                String fileName = ViewUtils.cacheDirPath() + "/" + UUID.randomUUID().toString() + ".jpg";
                return ViewUtils.saveBitmap(bitmap, new File(fileName), Bitmap.CompressFormat.JPEG);
            }, (data) -> {
                shareMoodPicture(currentItem, (String) data);
            });
        } else {
            ShareFeedDialog shareDialog = ShareFeedDialog.InstanceHolder.instance;
            shareDialog.showFeedShare(shareDialog.buildFeedData(presenter.getCurrentActivity(), this.itemFeedData, currentItem, PagePosition.follow));
        }

    }

    /**
     * A topic header opens the first topic's detail. An author header opens the profile by uid and
     * tracks an avatar click with that uid.
     */
    public void onAuthorClick(boolean isTopic, SimpleUserInfo userInfo, View view) {
        if (isTopic) {
            DetailActivity.startTopicDetail(this.itemFeedData.getTopic().get(0));
        } else {
            UserMainPageActivity.launch(userInfo.getUid());
            BrowseTracker.clickAvatar.track(PagePosition.follow, Collections.singletonList(userInfo.getUid()));
        }
    }

    public void onLikeClick(View view) {
        clickFeedLikeButton(this.itemFeedData, PagePosition.follow);
    }

    /**
     * Stops the dispatcher returned by getInstance(), whichever cell started the playback.
     */
    @Override
    public void detachedFromWindow(@NonNull RecyclerViewHolder holder) {
        super.detachedFromWindow((ViewHolder) holder);
        EventDispatcher.getInstance().stop();
    }

    public void onCollectClick(View view) {
        clickFeedMarkButton(this.itemFeedData, PagePosition.follow);
    }

    /**
     * The path is set on itemFeedData before the same entity is passed to buildFeedData.
     */
    public void shareMoodPicture(int currentItem, String path) throws Exception {
        this.itemFeedData.setMoodFeedSharePath(path);
        ShareFeedDialog shareDialog = ShareFeedDialog.InstanceHolder.instance;
        shareDialog.showFeedShare(shareDialog.buildFeedData(this.presenter.getCurrentActivity(), this.itemFeedData, currentItem, PagePosition.follow));
    }

    /**
     * Opens the shared comment panel for this feed and tracks a comment view. The request callback
     * builds the sent comment from the current session's uid, nickname and avatar, plus the cid
     * and content returned in data.
     */
    public final void onCommentClick(FeedDetailBinding binding) {
        CommentInputController.CommentReplyRequest request = new CommentInputController.CommentReplyRequest();
        request.feed = this.itemFeedData;
        request.position = PagePosition.follow;
        // Show the sent comment first, followed by the previous first comment
        request.callback = (data) -> {
            // For example, stored comments [A, B] and a sent comment C render as [C, A]. A new
            // list is built and itemFeedData's stored list is not changed.
            ItemCommonFeedEntity.FeedOutsideComment previousComment = ViewUtils.firstOrNull(this.itemFeedData.getComments());
            ItemCommonFeedEntity.FeedOutsideComment newComment = new ItemCommonFeedEntity.FeedOutsideComment();
            CommentAuthor author = new CommentAuthor();
            author.setUid(SessionUtils.getUid2());
            author.setNickName(SessionUtils.getUserInfo().getNickName());
            author.setAvatar(SessionUtils.getUserInfo().getAvatar());
            newComment.setAuthor(author);
            newComment.setCid(data.getCid());
            newComment.setContent(data.getContent());
            newComment.setFeedId(this.itemFeedData.getFeedId());
            ArrayList<ItemCommonFeedEntity.FeedOutsideComment> result = new ArrayList<>();
            result.add(newComment);
            if (previousComment != null) {
                result.add(previousComment);
            }

            this.renderComments(binding, result);
        };
        CommentPanelController panelController = CommentPanelController.InstanceHolder.INSTANCE;
        panelController.show(ViewUtils.currentActivity(), request);
        BrowseTracker.viewComment.track(PagePosition.follow, Collections.singletonList(this.itemFeedData.getFeedId()));
    }

    public static class ViewHolder extends BaseViewHolder<FeedDetailBinding> {
        /**
         * Callback currently registered with EventDispatcher for this holder; bindData swaps it on
         * each bind.
         */
        public Runnable playbackEndListener;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
