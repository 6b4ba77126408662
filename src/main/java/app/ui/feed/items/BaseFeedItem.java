/*
 * Base for feed list items that show a post's media in a swipeable pager and handle like and
 * collect taps. bindFeedPicturePagerAdapter builds one page view per media entry, or a single mood
 * page. It wraps the pages in a FeedPreviewAdapter stored in pagerAdapter, sizes the pager and
 * clips it to rounded corners. getVideoPlayer, fetchMoodSharePicture and the tap handlers read
 * that adapter's currentView, so they give null or do nothing until a bind has run. Double taps
 * lead to a like with an animation, single taps to the video detail screen or the page's own click
 * handler, and long presses to the onLongPressed hook.
 */
package app.ui.feed.items;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;
import com.pelrotia.zhiqiu.business.home.entity.ImageTextButtonType;
import com.pelrotia.zhiqiu.common.api.FeedDislikeApi;
import com.pelrotia.zhiqiu.common.api.FeedDismarkApi;
import com.pelrotia.zhiqiu.common.api.FeedMarkApi;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity.ItemMedia;
import com.pelrotia.zhiqiu.common.ui.widget.circleindicator.CircleIndicator;
import com.pelrotia.zhiqiu.widget.CustomVideoPlayer;
import com.pelrotia.zhiqiu.widget.FeedPictureViewPager;
import com.pelrotia.zhiqiu.widget.ItemFeedGifView;
import com.pelrotia.zhiqiu.widget.ItemFeedMediaView;
import com.pelrotia.zhiqiu.widget.ItemFeedMoodView;
import com.pelrotia.zhiqiu.widget.ItemFeedPictureView;
import com.pelrotia.zhiqiu.widget.ItemFeedVideoView;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import app.core.SingleCallback;
import app.list.presenter.BasePresenter;
import app.list.presenter.PresenterModel;
import app.common.misc.EmptyResponseCallback;
import app.common.misc.FeedMarkCallback;
import app.common.misc.SessionUtils;
import app.common.misc.SilentResponseCallback;
import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.page.tracking.event.BrowseTracker;
import app.page.tracking.event.PagePosition;
import app.ui.FeedPreviewAdapter;
import app.ui.input.TapGestureListener;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseFeedItem<Presenter extends BasePresenter, T extends ListItem.Holder> extends PresenterModel<Presenter, T> {

    /**
     * Feed entry being shown; bindFeedPicturePagerAdapter and every gesture callback read it, so
     * it must be set before binding.
     */
    public ItemCommonFeedEntity itemFeedData;

    /**
     * Adapter built by the latest bindFeedPicturePagerAdapter call; null before the first bind,
     * which is why the readers of currentView check it first.
     */
    public FeedPreviewAdapter pagerAdapter;
    /**
     * When true, a double tap on a page is consumed without recording a like.
     */
    public boolean isTeenagerModel;

    /**
     * Style that drives media sizing, the adapter and the pager's corner radius.
     */
    public abstract FeedStyleType feedStyleType();

    /**
     * Reference height for a mood card: a base of 450 with images or 213 without, plus 23 for each
     * full 20 characters of text (integer division). A 45-character text with images gives 450 +
     * 45 / 20 * 23 = 450 + 2 * 23 = 496.
     */
    private int getRatioHeight(boolean isImage, String content) {
        return (isImage ? 450 : 213) + content.length() / 20 * 23;
    }

    /**
     * Returns the first image entry, or a new empty ItemMedia when there is none, so the video
     * checks and size lookups never get null.
     */
    private ItemMedia getFirstItemMedia() {
        ItemMedia media = ViewUtils.firstOrNull(itemFeedData.getImages());
        return media == null ? new ItemMedia() : media;
    }

    /**
     * Page position passed to tracking and to the video detail launch; this base returns null.
     */
    public PagePosition getPosition() {
        return null;
    }

    public void bindFeedPicturePagerAdapter(int position, FeedPictureViewPager feedPictureViewPager, CircleIndicator circleIndicator, SingleCallback<Bitmap> playCallback) {
        List<ItemMedia> itemMedias = ViewUtils.toList(itemFeedData.getImages());
        // 0 or 1 media don't need indicator
        circleIndicator.setVisibility(itemMedias.size() <= 1 ? View.GONE : View.VISIBLE);
        // Add a view of 'MediaItem' type according to 'media type'.
        List<ItemFeedMediaView<?>> views = new ArrayList<>();
        // A mood feed gets exactly one mood page, whatever the number of media entries; any other
        // feed gets one page per entry.
        if (itemFeedData.isMoodFeed()) {
            ItemFeedMoodView itemFeedMoodView = new ItemFeedMoodView(feedPictureViewPager.getContext());
            views.add(itemFeedMoodView);
        } else {
            for (int i = 0; i < itemMedias.size(); i++) {
                ItemMedia itemMedia = itemMedias.get(i);
                // Video is tested before the GIF extension, so a video entry never becomes a GIF
                // page.
                if (CommonUtils.isVideo(itemMedia)) {
                    ItemFeedVideoView itemFeedVideoView = new ItemFeedVideoView(feedPictureViewPager.getContext());
                    views.add(itemFeedVideoView);
                } else if (CommonUtils.isGifExt(itemMedia.getExt())) {
                    ItemFeedGifView itemFeedGifView = new ItemFeedGifView(feedPictureViewPager.getContext());
                    views.add(itemFeedGifView);
                } else {
                    ItemFeedPictureView itemFeedPictureView = new ItemFeedPictureView(feedPictureViewPager.getContext());
                    views.add(itemFeedPictureView);
                }
            }
        }
        // Replaces any earlier adapter; the listener reads the pagerAdapter field at tap time
        // rather than a local copy, so it uses the newest adapter.
        pagerAdapter = new FeedPreviewAdapter(position, itemFeedData, views, feedStyleType(), playCallback);
        pagerAdapter.clickListener = new TapGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent motionEvent) {
                // Returning true marks the gesture as handled; when isTeenagerModel is set or
                // SessionUtils.isLoggedIn() returns true it ends here, with no like and no
                // animation.
                if (isTeenagerModel || SessionUtils.isLoggedIn()) return true;
                CommonUtils.recordLike(itemFeedData);
                BrowseTracker.like.track(getPosition(), Collections.singletonList(itemFeedData.getFeedId()));
                // The animation is placed over whichever page is current at tap time.
                handleDoubleLikeAnimation(pagerAdapter == null ? null : pagerAdapter.currentView);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                onLongPressed();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Decided by the first media entry only: if it is a video, a single tap on any
                // page opens the video detail screen.
                if (CommonUtils.isVideo(getFirstItemMedia())) {
                    FeedVideoDetailActivity.launchVideoDetail(itemFeedData, getPosition());
                } else {
                    if (pagerAdapter == null) return true;
                    // Passes the pager's current index and the full image list to the current
                    // page's click handler.
                    pagerAdapter.currentView.onMediaClicked(feedPictureViewPager.getCurrentItem(), itemFeedData.getImages());
                }
                return true;
            }
        };
        feedPictureViewPager.setAdapter(pagerAdapter);
        circleIndicator.setViewPager(feedPictureViewPager);
        ViewGroup.LayoutParams layoutParams = feedPictureViewPager.getLayoutParams();
        if (!itemFeedData.isMoodFeed()) {
            // Regular feeds take the height CommonUtils.getMediaSize gives for the first entry and
            // the style, so every page shares that height.
            layoutParams.height = CommonUtils.getMediaSize(getFirstItemMedia(), feedStyleType()).getHeight();
        } else {
            boolean isImage = !ViewUtils.isEmpty(itemFeedData.getImages());
            // Mood card: the width is the screen width less 30 dp, and the height keeps the ratio
            // 335 : getRatioHeight. With a 45-character text and images the ratio is 335 / 496, so
            // a width of 990 px gives 990 / (335 / 496) ≈ 1465 px after the int cast.
            float ratio = 335f / getRatioHeight(isImage, ViewUtils.orEmpty(itemFeedData.getDesc()));
            layoutParams.height = (int) ((CommonUtils.getScreenWidth() - CommonUtils.dp(30f)) / ratio);
            // With no text, the height shrinks by 35 dp when there are images or by 15 dp when
            // there are none; with text nothing is taken off.
            layoutParams.height -= CommonUtils.dp(TextUtils.isEmpty(itemFeedData.getDesc()) ? isImage ? 35 : 15 : 0f);
        }
        feedPictureViewPager.setLayoutParams(layoutParams);
        // Add rounded corner transparent layer to the view.
        feedPictureViewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Radius is the style's radius in dp, set against the view's current width and
                // height each time the outline is queried.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), CommonUtils.dp(feedStyleType().radius()));
            }
        });
        // Without clipping the outline only shapes the shadow; with it the page content follows
        // the rounded corners.
        feedPictureViewPager.setClipToOutline(true);
    }

    /**
     * Hook for a long press on any page; the default does nothing.
     */
    public void onLongPressed() {
    }

    /**
     * Adds a 400 x 400 px animation view centred in the current page's container and plays the
     * doubleLike.svga asset once. Decoding is asynchronous; on error nothing is played, and with
     * no current page nothing is added.
     */
    private void handleDoubleLikeAnimation(ItemFeedMediaView<?> currentMediaView) {
        if (currentMediaView == null) {
            return;
        }
        SVGAImageView animation = new SVGAImageView(ViewUtils.appContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(400, 400);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        animation.setLayoutParams(params);
        currentMediaView.getContainer().addView(animation);
        animation.setLoops(1);
        SVGAParser.Companion parserCompanion = SVGAParser.Companion;
        parserCompanion.shareParser().decodeFromAssets("doubleLike.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
            }

            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                animation.setVideoItem(videoItem);
                // Runs once decoding finishes; stepToFrame with true starts playback from the
                // first frame, and setLoops(1) above limits it to one run.
                animation.stepToFrame(0, true);
            }
        });
    }

    /**
     * Renders the current page to a bitmap at its laid-out size; null before any bind.
     */
    public Bitmap fetchMoodSharePicture() {
        if (pagerAdapter == null) return null;
        FrameLayout view = pagerAdapter.currentView;
        return ViewUtils.captureView(view, view.getWidth(), view.getHeight());
    }


    /**
     * Unlike path: only for a liked entry with a live current activity, it lowers likeNum by one,
     * clears the flag, sends FeedDislikeApi and notifies the LIKE button type. Like path: records
     * the like through CommonUtils.recordLike and tracks it, with no count change made in this
     * method. Both paths are skipped when SessionUtils.isLoggedIn() returns true.
     */
    public void clickFeedLikeButton(ItemCommonFeedEntity feedEntity, PagePosition pagePosition) {
        if (SessionUtils.isLoggedIn()) {
            return;
        }
        if (feedEntity.isLike()) {
            FragmentActivity activity = ViewUtils.currentActivity();
            if (activity != null && !activity.isFinishing() && feedEntity.isLike()) {
                feedEntity.setLikeNum(feedEntity.getLikeNum() - 1);
                feedEntity.setLike(false);
                ApiRequest request = RequestFactory.requestFor(activity);
                FeedDislikeApi api = new FeedDislikeApi(feedEntity.getFeedId());
                request.send(api);
                request.setResponseCallback(new EmptyResponseCallback());
                ImageTextButtonType.LIKE.notify(feedEntity);
            }
        } else {
            CommonUtils.recordLike(feedEntity);
            BrowseTracker.like.track(pagePosition, Collections.singletonList(feedEntity.getFeedId()));
        }
    }

    /**
     * Toggles collection. A marked entry is unmarked, with markNum going down by one and
     * FeedDismarkApi sent. An unmarked entry is marked, with markNum going up by one and
     * FeedMarkApi sent. Either change happens only when the current activity exists and is not
     * finishing, and ends with a COLLECT notification; a count of 3 becomes 2 on unmark or 4 on
     * mark. The flag and count change before the request is sent.
     */
    public void clickFeedMarkButton(ItemCommonFeedEntity feedEntity, PagePosition pagePosition) {
        if (SessionUtils.isLoggedIn()) {
            return;
        }
        if (feedEntity.isMark()) {
            FragmentActivity activity = ViewUtils.currentActivity();
            if (activity != null && !activity.isFinishing() && feedEntity.isMark()) {
                feedEntity.setMarkNum(feedEntity.getMarkNum() - 1);
                feedEntity.setMark(false);
                ApiRequest request = RequestFactory.requestFor(activity);
                FeedDismarkApi api = new FeedDismarkApi(feedEntity.getFeedId());
                request.send(api);
                request.setResponseCallback(new SilentResponseCallback());
                ImageTextButtonType.COLLECT.notify(feedEntity);
            }
        } else {
            FragmentActivity activity = ViewUtils.currentActivity();
            if (activity != null && !activity.isFinishing() && !feedEntity.isMark()) {
                feedEntity.setMarkNum(feedEntity.getMarkNum() + 1);
                feedEntity.setMark(true);
                ApiRequest request = RequestFactory.requestFor(activity);
                FeedMarkApi api = new FeedMarkApi(feedEntity.getFeedId());
                request.send(api);
                request.setResponseCallback(new FeedMarkCallback());
                ImageTextButtonType.COLLECT.notify(feedEntity);
            }
            // Tracked on every mark tap, even when no activity was available and nothing changed.
            BrowseTracker.mark.track(pagePosition, Collections.singletonList(feedEntity.getFeedId()));
        }
    }

    public ItemCommonFeedEntity getItemFeedData() {
        return itemFeedData;
    }

    /**
     * Returns the player only while the current page is a video page; null for any other page or
     * before binding.
     */
    public CustomVideoPlayer getVideoPlayer() {
        CustomVideoPlayer videoPlayer = null;
        if (pagerAdapter != null) {
            if (pagerAdapter.currentView instanceof ItemFeedVideoView) {
                videoPlayer = ((ItemFeedVideoView) pagerAdapter.currentView).getPlayer();
            }
        }
        return videoPlayer;
    }
}
