/*
 * Pages through the media of one feed item in a ViewPager. Each page is a prebuilt view from
 * mediaViews, bound to the feed when it is created. setPrimaryItem stores the visible page in
 * currentView. A tap calls openPreview, which uses that view's on-screen bounds and a URL chosen
 * per media type to open the full-screen preview at the tapped index. So openPreview depends on
 * the pager having set a primary item first.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrotia.imagepreview.GPreviewActivity;
import com.pelrotia.imagepreview.view.BasePhotoFragment;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.preview.entity.PhotoPreviewBean;
import com.pelrotia.zhiqiu.widget.ItemFeedMediaView;

import app.core.SingleCallback;
import app.media.url.BucketType;
import app.media.url.MediaFormat2;
import app.media.url.MediaUrlHelper;
import app.preview.DisplayType;
import app.ui.util.ViewUtils;
import app.ui.input.TapGestureListener;

import java.util.ArrayList;
import java.util.List;

public class FeedPreviewAdapter extends PagerAdapter {

    /**
     * The feed whose media and id every page and preview share.
     */
    public final ItemCommonFeedEntity feedEntity;
    public final FeedStyleType styleType;
    /**
     * Passed unchanged to each page's bindData together with the page position.
     */
    public final int feedPosition;
    /**
     * Indexed by pager position, so it needs at least getCount() entries.
     */
    public final List<ItemFeedMediaView<?>> mediaViews;
    /**
     * Handed to each page as its bitmap callback when the page is created.
     */
    public SingleCallback<Bitmap> imageLoader;

    /**
     * Read when a page is created, so a change here only reaches pages created later.
     */
    public TapGestureListener clickListener;
    /**
     * Set by setPrimaryItem. openPreview reads its visible bounds.
     */
    public ItemFeedMediaView<?> currentView;

    public FeedPreviewAdapter(int feedPosition, ItemCommonFeedEntity feedEntity, List<ItemFeedMediaView<?>> mediaViews, FeedStyleType styleType, SingleCallback<Bitmap> imageLoader) {
        this.feedEntity = feedEntity;
        this.mediaViews = mediaViews;
        this.styleType = styleType;
        this.feedPosition = feedPosition;
        this.imageLoader = imageLoader;
    }

    /**
     * 打开图片预览页
     *
     * @param index 当前所处的index
     */
    public void openPreview(Integer index) {
        // Does nothing when there is no top activity or it is finishing.
        Activity currentActivity = ViewUtils.getTopActivity();
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        ItemFeedMediaView<?> view = currentView;
        List<ItemCommonFeedEntity.ItemMedia> topic = feedEntity.getImages();
        ArrayList<PhotoPreviewBean> previewList = new ArrayList<>();
        // Each bean gets the same rect, the visible bounds of the current page, not per-image
        // bounds.
        for (int i = 0; i < topic.size(); i++) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            ItemCommonFeedEntity.ItemMedia pictureBean = topic.get(i);
            String breezeGuid = pictureBean.getGuid();
            // Videos and GIFs get their own URL forms. Any other media gets the large (L) size
            // from the FEED bucket.
            if (ViewUtils.isVideoMedia(pictureBean)) {
                breezeGuid = ViewUtils.getVideoUrl(breezeGuid);
            } else if (ViewUtils.isGifExt(pictureBean.getExt())) {
                breezeGuid = ViewUtils.getGifUrl(breezeGuid);
            } else {
                breezeGuid = MediaUrlHelper.translateWith(breezeGuid, BucketType.FEED, MediaFormat2.L);
            }
            previewList.add(new PhotoPreviewBean(feedEntity.getFeedId(), breezeGuid, rect));
        }
        intent.putParcelableArrayListExtra("imagePaths", new ArrayList<>(previewList));
        intent.putExtra("isScale", true);
        intent.putExtra("position", index.intValue());
        intent.putExtra("type", DisplayType.Dot);
        intent.setClass(currentActivity, GPreviewActivity.class);
        // Clears the static preview listener before the preview activity starts.
        BasePhotoFragment.previewListener = null;
        currentActivity.startActivity(intent);
        // Passing 0 for both animations turns off the default activity transition.
        currentActivity.overridePendingTransition(0, 0);
    }

    @Override
    public int getCount() {
        // A mood feed always shows exactly one page, whatever its image list holds.
        if (feedEntity.isMoodFeed()) {
            return 1;
        }
        List<ItemCommonFeedEntity.ItemMedia> datas = feedEntity.getImages();
        datas = ViewUtils.nonNull(datas);
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is its own view, so plain identity is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Reuses the prebuilt view for this position and rebinds its feed id, callbacks, data and
        // click listener on every instantiation.
        ItemFeedMediaView<?> mediaView = mediaViews.get(position);
        mediaView.setFeedId(feedEntity.getFeedId());
        mediaView.setOpenPreviewCallback(this::openPreview);
        mediaView.bitmapCallback = imageLoader;
        mediaView.bindData(feedEntity, styleType, position, feedPosition);
        mediaView.setOnGestureClickListener(clickListener);

        // setForegroundGravity exists on View only from API 23 (M) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            container.setForegroundGravity(Gravity.CENTER_VERTICAL);
        }
        container.addView(mediaView);
        return mediaView;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //记录当前显示的是哪一个View
        super.setPrimaryItem(container, position, object);
        //当前循环的可见view
        ItemFeedMediaView<?> mediaView = (ItemFeedMediaView<?>) object;
        currentView = mediaView;
    }
}
