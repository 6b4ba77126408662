/*
 * Binds the detail header of a community feed post. It fills in author info, title, text,
 * study-room text, a vertical column of images, GIFs and videos, topics, and a comment sort
 * toggle. bindData builds the media column as one frame per media item, with 15 dp spacers between
 * frames. openImagePreview later walks that column in the same order to match each frame with its
 * media entry. Video players created during binding are kept in videoPlayers, so a later bind can
 * release them. showSortPopup shows a popup with one row per sort type and reports the chosen type
 * through sortListener.
 */
package app.community.feed.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.imagepreview.GPreviewActivity;
import com.pelrotia.imagepreview.view.BasePhotoFragment;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunityFeedDetailPresenter;
import com.pelrotia.zhiqiu.business.detail.entity.CommentSortType;
import com.pelrotia.zhiqiu.business.home.ui.userprofile.UserMainPageActivity;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.preview.entity.PhotoPreviewBean;
import com.pelrotia.zhiqiu.widget.CustomVideoPlayer;

import app.common.misc.SessionUtils;
import app.common.util.AppUtils;
import app.core.SingleCallback;
import app.databinding2.TwoImageFrameBinding;
import app.databinding2.UserCardBinding;
import app.databinding2.VideoPlayerBinding;
import app.image.ImageLoader;
import app.list.presenter.holder.BaseViewHolder;
import app.media.transform.RoundedCorners;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;
import app.page.tracking.event.BrowseTracker;
import app.preview.DisplayType;
import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.RecyclerViewHolder;
import app.util.UiUtils;
import app.ui.feed.items.BaseFeedItem;
import app.util.DateUtils2;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FeedDetailModel extends BaseFeedItem<CommunityFeedDetailPresenter, FeedDetailModel.FeedDetailHolder> {

    /**
     * Read when showSortPopup opens; if it is null at that moment, taps on the sort rows do
     * nothing.
     */
    public SingleCallback<CommentSortType> sortListener;

    /**
     * Holds the popup currently shown, so a second tap on the sort label is ignored while it is
     * visible.
     */
    public PopupWindow sortPopup;

    /**
     * Tracks players started during binding; each video item releases and clears the earlier
     * entries before adding its own, so the list holds at most one player after a bind.
     */
    public List<CustomVideoPlayer> videoPlayers = new ArrayList<>();

    public FeedDetailModel(ItemCommonFeedEntity data) {
        itemFeedData = data;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_community_feed_info_detail;
    }

    @NonNull
    @Override
    public ViewHolderCreator<FeedDetailHolder> getViewHolderCreator() {
        return FeedDetailHolder::new;
    }

    @Override
    public FeedStyleType feedStyleType() {
        // Returns null rather than a style, so this item declares no feed style of its own.
        return null;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final UserCardBinding binding = ((FeedDetailHolder) holder).binding;

        // 时间
        Date date = new Date();
        // The feed time is in seconds and Date expects milliseconds; for example a time of 90
        // becomes 90000.
        date.setTime(itemFeedData.getTime() * 1000L);
        binding.bioText.setText(DateUtils2.formatSmartDate(date));

        final ItemCommunityDataEntity feedData = itemFeedData.getCommunityInfo();
        // 评论数
        binding.followerCount.setText(UiUtils.getString(R.string.community_community_comment_count, itemFeedData.getCommentNum()));

        final SimpleUserInfo userInfo = itemFeedData.getUserInfo();
        // 圈主标识
        binding.nameText.setVisibility(feedData.isAnonymous() || !feedData.isCircleMaster()
                ? View.GONE
                : View.VISIBLE);
        // 头像 & 昵称
        if (!feedData.isAnonymous()) {
            binding.followingCount.setText(userInfo.getNickName());
            ImageLoader.loadAvatar(userInfo.getAvatar(), binding.avatar);
        } else {
            binding.avatar.setImageResource(R.mipmap.default_avatar);
            binding.followingCount.setText(R.string.community_anonymous_nickname);
        }

        // The follow button is bound even for anonymous posts, but it is hidden just below in that
        // case.
        binding.followButton.bindUser(userInfo, false, presenter.getPosition());

        // 关注按钮
        binding.followButton.setVisibility(feedData.isAnonymous() || ViewUtils.isCurrentUser(userInfo.getUid())
                ? View.GONE
                : View.VISIBLE);

        // 标题
        binding.levelText.setText(itemFeedData.getTitle());
        binding.levelText.setVisibility(TextUtils.isEmpty(itemFeedData.getTitle())
                ? View.GONE
                : View.VISIBLE);

        // 内容
        binding.subtitleText.setText(AppUtils.linkifyMentions(UiUtils.formatContent(itemFeedData.getDesc()), UserMainPageActivity::launch));
        binding.subtitleText.setVisibility(TextUtils.isEmpty(itemFeedData.getDesc())
                ? View.GONE
                : View.VISIBLE);
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());

        // 自习室文案
        binding.locationText.setVisibility(TextUtils.isEmpty(feedData.getRoomStudyText())
                ? View.GONE
                : View.VISIBLE);
        binding.locationText.setText(feedData.getRoomStudyText());
        // 调整自习室文案的上边距
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.locationText.getLayoutParams();
        // The top margin is 0 dp only when there is neither show text nor any image, and 10 dp
        // otherwise, so the study-room line sits flush when nothing precedes it.
        lp.topMargin = ViewUtils.dp2px(TextUtils.isEmpty(feedData.getShowText()) && UiUtils.isEmpty(itemFeedData.getImages()) ? 0 : 10);
        binding.locationText.setLayoutParams(lp);

        // 图片(视频)
        final List<ItemCommonFeedEntity.ItemMedia> medias = itemFeedData.getImages();
        final LinearLayout flexLayout = binding.infoRow;
        // Holders are recycled, so the previous media views are cleared here; without this, every
        // rebind would append another copy of the media column.
        flexLayout.removeAllViews();

        if (!UiUtils.isEmpty(medias)) {
            for (int i = 0; i < medias.size(); i++) {
                ItemCommonFeedEntity.ItemMedia media = medias.get(i);
                // Returns a width and height pair that setViewSize applies to the frame or images
                // of this media item.
                final int[] size = AppUtils.calcMediaSize(
                        media.getWidth(), media.getHeight()
                );
                //add child
                View view = ViewUtils.inflate(R.layout.two_image_frame);
                TwoImageFrameBinding imgBinding = DataBindingUtil.bind(view);
                if (imgBinding == null) {
                    // A frame whose binding cannot be created is skipped, and no spacer or
                    // listener is added for it.
                    continue;
                }

                if (ViewUtils.isGif(media.getExt())) {
                    // is gif
                    ImageLoader.loadWithTransform(6, UiUtils.appContext, ViewUtils.getGifUrl(media.getGuid()), imgBinding.secondImage, RoundedCorners.CornerType.ALL, isReady -> {
                        // gif is ready, has no need to load png
                        imgBinding.firstImage.setVisibility(isReady ? View.INVISIBLE : View.VISIBLE);
                    });

                    setViewSize(imgBinding.secondImage, size);
                    imgBinding.secondImage.setVisibility(View.VISIBLE);
                } else if (ViewUtils.isVideo(media)) {
                    imgBinding.secondImage.setVisibility(View.GONE);

                    setViewSize(imgBinding.frame, size);

                    View vbView = ViewUtils.inflate(R.layout.video_player);
                    final VideoPlayerBinding videoBinding = DataBindingUtil.bind(vbView);
                    if (videoBinding != null) {
                        // Releases every player created earlier before starting this one, so only
                        // the newest video keeps playing.
                        if (!UiUtils.isEmpty(videoPlayers)) {
                            for (CustomVideoPlayer videoPlayer : videoPlayers) {
                                videoPlayer.releaseVideos();
                            }
                            videoPlayers.clear();
                        }
                        String videoUrl = ViewUtils.getVideoUrl(media.getGuid());
                        // Sets up looping playback of the video URL. The player's own click
                        // listener, a long-press media menu, and a state listener driving the
                        // loading spinner are attached before playback starts.
                        videoBinding.videoPlayer.setPlayPosition(0);
                        videoBinding.videoPlayer.setPlayTag(FeedDetailModel.class.getSimpleName());
                        videoBinding.videoPlayer.setLooping(true);
                        videoBinding.videoPlayer.setUpChecked(videoUrl, true, "");
                        videoBinding.videoPlayer.showCountdown = false;
                        videoBinding.videoPlayer.setOnClickListener(new PlayerClickListener(this));
                        videoBinding.videoPlayer.setOnLongClickListener(v -> {
                            AppUtils.showMediaMenu(media, itemFeedData);
                            return true;
                        });

                        videoBinding.videoPlayer.setGSYStateUiListener(state -> {
                            // State 2 hides the progress bar, states 1 and 3 show it, and other
                            // states leave it as it is.
                            if (state == 2) {
                                videoBinding.progressBar.setVisibility(View.INVISIBLE);
                            }
                            if (state == 3 || state == 1) {
                                videoBinding.progressBar.setVisibility(View.VISIBLE);
                            }
                        });
                        videoBinding.videoPlayer.startPlayLogic();
                        videoPlayers.add(videoBinding.videoPlayer);
                    } else {
                        // Clearing the view when the player binding cannot be created keeps the
                        // empty player layout out of the frame.
                        vbView = null;
                    }

                    if (vbView != null) {
                        imgBinding.frame.addView(vbView);
                    }
                } else {
                    imgBinding.secondImage.setVisibility(View.GONE);
                }

                // Every media kind sizes and loads the first image. It uses the cover when there
                // is one and the guid otherwise, so videos and GIFs show a still frame underneath.
                setViewSize(imgBinding.firstImage, size);

                String imgPath = !TextUtils.isEmpty(media.getCover()) ? media.getCover() : media.getGuid();
                ImageLoader.loadCircleBitmap(6, imgBinding.firstImage, imgPath, MediaFormat2.B);

                // add child
                flexLayout.addView(view);

                // add space
                if (i != medias.size() - 1) {
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewUtils.dp2px(15)
                    );
                    Space space = new Space(UiUtils.appContext);
                    space.setLayoutParams(params);
                    flexLayout.addView(space);
                }

                // 打开长按菜单
                UiUtils.setOnLongClick(view, v -> AppUtils.showMediaMenu(media, itemFeedData));

                // Copies the loop index into a final local so the click lambda captures this
                // frame's position in the media list.
                int finalI = i;
                // 打开视图
                UiUtils.setOnClickAll(Arrays.asList(new View[]{imgBinding.secondImage, imgBinding.firstImage}), v -> openImagePreview(flexLayout, finalI, v));
            }
        }

        // 话题
        ViewUtils.bindTopics(null, binding.tagFlow, itemFeedData);

        // 点击头像
        UiUtils.setOnClickAll(Arrays.asList(new View[]{
                binding.avatar,
                binding.followingCount
        }), v -> {
            if (feedData.isAnonymous()) {
                ToastUtils.show(R.string.community_community_play_remind);
                return;
            }
            UserMainPageActivity.launch(userInfo.getUid());
            BrowseTracker.clickAvatar.track(presenter.getPosition(), Collections.singletonList(userInfo.getUid()));
        });

        // 切换时间排序
        binding.statusText.setVisibility(itemFeedData.getCommentNum() == 0 &&
                presenter.getSort() == CommentSortType.NEWLY.sort
                ? View.GONE : View.VISIBLE);

        // 切换时间排序, 点击事件
        UiUtils.setOnClick(binding.statusText, v -> showSortPopup(binding, v));
    }

    /**
     * Does nothing without a live top activity or while a popup is already showing. Otherwise it
     * places a 118 by 155 dp popup below the sort label when there is room, or above it when there
     * is not.
     */
    public void showSortPopup(final UserCardBinding binding, View view) {
        // The listener is captured once here, so each row's click uses the listener present when
        // the popup opened.
        SingleCallback<CommentSortType> listener = sortListener;
        int[] location = new int[2];
        binding.statusText.getLocationInWindow(location);

        Activity activity = UiUtils.getTopActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }
        if (sortPopup != null && sortPopup.isShowing()) {
            return;
        }
        // 下方空间足够时在按钮下方弹出，否则在上方
        boolean orientationChange = false;
        // Uses the space from the label's window y to the bottom of the screen, plus 12 dp. For
        // example, at 3 px per dp, 12 dp is 36 px and 155 dp is 465 px. On a 2000 px screen with y
        // = 1000, that gives 1036 > 465, so the popup opens below at 1036. With y = 1600 it gives
        // 436, so it opens above at 1600 − 465 = 1135.
        if (ViewUtils.getScreenHeight() - location[1] + ViewUtils.dp2px(12f)
                > ViewUtils.dp2px((float) 155.0)) {
            orientationChange = true;
        }
        final View up = activity.getWindow().getDecorView();
        final View popupView = ViewUtils.inflate(R.layout.popup_comment_sort_list);
        final LinearLayout contentLayout = popupView.findViewById(R.id.content);
        contentLayout.removeAllViews();
        // The background image is chosen to match the side on which the popup appears.
        contentLayout.setBackgroundResource(orientationChange ? R.mipmap.detail_tips_top : R.mipmap.detail_tips_bottom);
        Space space = new Space(UiUtils.appContext);
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dp2px(8)));
        contentLayout.addView(space);
        for (final CommentSortType value : CommentSortType.values()) {
            TextView textView = new TextView(UiUtils.appContext);
            textView.setText(value.sortText);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(UiUtils.getColor(R.color.text_white));
            textView.setTextSize(13);
            textView.setPadding(0, 0, 0, ViewUtils.dp2px(10));
            // When no listener was captured, the tap is ignored and the popup stays open;
            // otherwise the popup closes, the label shows the chosen sort, and the listener is
            // notified.
            UiUtils.setOnClick(textView, (view1) -> {
                if (null == listener) {
                    return;
                }
                sortPopup.dismiss();
                binding.statusText.setText(value.sortText);
                listener.accept(value);
            });
            contentLayout.addView(textView);
        }
        sortPopup = new PopupWindow(popupView, ViewUtils.dp2px(118f), ViewUtils.dp2px((float) 155.0));
        sortPopup.setTouchable(true);
        sortPopup.setOutsideTouchable(true);
        // Not focusable but touchable outside, so a tap outside the popup dismisses it without
        // taking focus from the page.
        sortPopup.setFocusable(false);
        int x = location[0];
        int y = orientationChange
                ? location[1] + ViewUtils.dp2px(12f)
                : location[1] - ViewUtils.dp2px((float) 155.0);
        sortPopup.showAtLocation(up, Gravity.NO_GRAVITY, x, y);
        // Passes the same window, gravity and coordinates already used to show the popup to
        // VdsAgent.
        VdsAgent.showAtLocation(sortPopup, up, Gravity.NO_GRAVITY,
                x, y);
    }

    /**
     * 打开图片预览界面
     */
    public void openImagePreview(LinearLayout flexLayout, int position, View view) {
        // Opens the full-screen preview at the tapped index, passing each media's URL and
        // on-screen bounds so the preview can start from where the images sit.
        Activity activity = UiUtils.getTopActivity();
        if (null == activity || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        List<ItemCommonFeedEntity.ItemMedia> medias = itemFeedData.getImages();
        List<PhotoPreviewBean> sourceImageBeanList = new ArrayList<>();
        try {
            int mp = 0;
            // Pairs children with media in order, skipping spacers, and stops once every media
            // entry has a view. In the frame, space, frame layout, the frames map to media 0 and
            // 1.
            for (int i = 0; i < flexLayout.getChildCount(); i++) {
                View tmpView = flexLayout.getChildAt(i);
                if (tmpView != null &&
                        !(tmpView instanceof Space) &&
                        mp < medias.size()) {
                    Rect locationRect = new Rect();
                    // The child's visible bounds on screen are sent with the URL, so the preview
                    // can start from the image's current position.
                    tmpView.getGlobalVisibleRect(locationRect);
                    ItemCommonFeedEntity.ItemMedia media = medias.get(mp++);
                    String url;
                    // Videos use the video URL, GIFs use the GIF URL, and other images use the
                    // guid translated for the feed bucket in the L format.
                    if (ViewUtils.isVideo(media)) {
                        url = ViewUtils.getVideoUrl(media.getGuid());
                    } else {
                        url = ViewUtils.isGif(media.getExt()) ?
                                ViewUtils.getGifUrl(media.getGuid())
                                : SessionUtils.translateWith(media.getGuid(), BucketType.FEED, MediaFormat2.L);
                    }
                    PhotoPreviewBean previewBean =
                            new PhotoPreviewBean(itemFeedData.getFeedId(), url, locationRect);
                    sourceImageBeanList.add(previewBean);
                }
            }
        } catch (Exception e) {
            // Any exception during the walk is printed and swallowed, and the preview opens with
            // the entries collected before the error.
            e.printStackTrace();
        }
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(sourceImageBeanList));
        intent.putExtra("isScale", true);
        intent.putExtra("position", position);
        intent.putExtra("type", DisplayType.Dot);
        intent.setClass(activity, GPreviewActivity.class);
        // Clears the shared static preview listener before launching, so a listener left by an
        // earlier preview does not receive this preview's events.
        BasePhotoFragment.previewListener = null;
        activity.startActivity(intent);
        // Passing 0 for both animations replaces the default activity transition with none.
        activity.overridePendingTransition(0, 0);
    }

    public final void setViewSize(View view, int[] size) {
        // The view must already have layout params, since they are read and changed rather than
        // created; size[0] becomes the width and size[1] the height, both in pixels.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = size[0];
        lp.height = size[1];
        view.setLayoutParams(lp);
    }

    public static class FeedDetailHolder extends BaseViewHolder<UserCardBinding> {
        public FeedDetailHolder(View root) {
            super(root);
        }
    }
}
