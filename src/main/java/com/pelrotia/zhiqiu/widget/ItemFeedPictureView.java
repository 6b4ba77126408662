/*
 * Binds one image of a feed entry: the image, tag layer, scale view and overlay are sized from the
 * media, the bitmap is loaded, and the tag layer shows fixed tags whose clicks open brand or goods
 * detail. After the post at the end of bindData, a second ImageView loaded with the same image is
 * built and handed to a pinch listener on the scale view. That listener's callbacks move and scale
 * this copy and keep the running zoom in the shared scale field. Media clicks only forward the
 * image index to openPreviewCallback.
 */
package com.pelrotia.zhiqiu.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.business.detail.entity.GoodsEntity;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.core.SingleCallback;
import app.ui.input.TapGestureListener;
import app.image.ImageLoader;
import app.image.ImageUrlResolver;
import app.media.url.MediaFormat2;
import app.ui.util.ViewUtils;
import app.databinding2.TwoFingerTagBinding;
import g.n0.b.q.tag.TagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文 item
 */
public class ItemFeedPictureView extends ItemFeedMediaView<TwoFingerTagBinding> {
    /**
     * Running zoom, multiplied by each scaleFactor in onMoveAndScale and read by onScaleAnimation
     * as the end size; it can drop below 1 even though the view is shown at 1 or more.
     */
    public float scale = 1f;
    public ValueAnimator scaleAnimator;

    public ItemFeedPictureView(@NonNull Context context) {
        this(context, null);
    }

    public ItemFeedPictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFeedPictureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getResLayoutId() {
        return R.layout.item_feed_photo;
    }

    @Override
    public RelativeLayout getContainer() {
        return binding.overlay;
    }

    @Override
    public void bindData(final ItemCommonFeedEntity entity, FeedStyleType feedType, final int position, final int adapterPosition) {
        // position indexes entity.getImages(), so a value outside the list throws
        // IndexOutOfBoundsException before anything is bound.
        final ItemCommonFeedEntity.ItemMedia media = entity.getImages().get(position);
        // The four layers are each sized by applySize from the same media and feed style.
        applySize(binding.leftIcon, media, feedType);
        applySize(binding.tagsGroup, media, feedType);
        applySize(binding.scaleView, media, feedType);
        applySize(binding.overlay, media, feedType);
        // bitmapCallback, held by the parent class, gets the loaded bitmap; the zoom copy is
        // loaded with no callback.
        loadImage(binding.leftIcon, media, feedType, bitmapCallback);
        // INVISIBLE rather than GONE keeps the toggle's layout space when the image has no labels.
        binding.rightIcon.setVisibility(ViewUtils.isEmpty(media.getLabel()) ? View.INVISIBLE : View.VISIBLE);
        ViewUtils.setOnClickListener(binding.rightIcon, v -> binding.tagsGroup.toggleEditMode());
        // Only the BRAND type opens brand detail with the whole tag; every other type is treated
        // as goods, built from the tag's id and name.
        binding.tagsGroup.setTagClickCallBack(tag -> {
            // 跳转
            if (tag.getType() == TagBean.TagType.BRAND.type) {
                // 品牌
                DetailActivity.startTagBrandDetail(tag);
            } else {
                DetailActivity.startGoodsDetail(new GoodsEntity(tag.getId(), tag.getName()));
            }
        });

        // Posted so it runs after the current pass on the UI thread, when leftIcon already carries
        // the layout params set above, which addPlaceholderView copies.
        binding.leftIcon.post(() -> {
            // Capacity 1: only index 0 is ever added or read.
            List<ImageView> imageViewList = new ArrayList<>(1);
            addPlaceholderView(imageViewList, media, feedType);
            //监听双指缩放操作
            setupTwoFingerScale(imageViewList);
            List<TagBean> imageTags = media.getLabel();
            // The tags of an earlier bind are removed first. A null label list adds no tags. Feed
            // tags are display-only, so drag and edit are turned off before each tag is added.
            binding.tagsGroup.clearTags();
            if (imageTags != null) {
                for (TagBean tagBean : imageTags) {
                    tagBean.setCanDrag(false);
                    tagBean.setCanEdit(false);
                    binding.tagsGroup.addTag(tagBean);
                }
            }
        });
    }

    /**
     * The images list is not used; nothing happens when no preview callback is set.
     */
    @Override
    public void onMediaClicked(int position, List<ItemCommonFeedEntity.ItemMedia> images) {
        if (openPreviewCallback != null) {
            openPreviewCallback.accept(position);
        }
    }

    /**
     * 监听放大手势
     */
    public final void setupTwoFingerScale(final List<ImageView> views) {
        // Without a live activity and its window, no new listener is set and scaleView is left as
        // it was.
        Activity activity = ViewUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        binding.scaleView.setEnable(false);
        binding.scaleView.setOnTwoFingerScaleListener(new ScaleCallback(views, window) {
            @Override
            public void onScaleAnimation(final ImageView imageView, final float touchX, final int[] leftIconViewWindowOffset, final float mTouchY, final ValueAnimator animator) {
                // The animated value is cast to Float, so the animator must animate floats or this
                // throws ClassCastException.
                final float fraction = (Float) animator.getAnimatedValue();
                // Linear blend from size 1 at fraction 0 to scale at fraction 1; with scale 2 and
                // fraction 0.5 the copy is drawn at 1.5.
                imageView.setScaleX(1 + (scale - 1) * fraction);
                imageView.setScaleY(imageView.getScaleX());
                // Position moves from the window offset toward the touch point; offset x 100,
                // touchX 300 and fraction 0.5 give x 200.
                imageView.setX(leftIconViewWindowOffset[0] + fraction * (touchX - leftIconViewWindowOffset[0]));
                imageView.setY(leftIconViewWindowOffset[1] + fraction * (mTouchY - leftIconViewWindowOffset[1]));
            }

            @Override
            public void onMoveAndScale(final float dx, final float dy, final double scaleFactor) {
                // Only the first view moves; a null entry is skipped.
                ImageView view = views.get(0);
                if (view == null) return;
                view.setX(view.getX() + dx);
                view.setY(view.getY() + dy);
                //更新放大倍数
                scale = (float) (scale * scaleFactor);
                // The shown size is clamped to 1, so after scale falls to 0.75 a 1.2 pinch gives
                // 0.9 and the image stays at 1 until scale climbs past 1 again.
                view.setScaleX(Math.max(scale, 1f));
                view.setScaleY(view.getScaleX());
            }
        });
    }

    /**
     * 新建布局
     */
    public final void addPlaceholderView(final List<ImageView> imageViewList, final ItemCommonFeedEntity.ItemMedia media, FeedStyleType feedType) {
        // Created with the application context, not the activity.
        imageViewList.add(new ImageView(ViewUtils.appContext));
        // getLayoutParams is typed as ViewGroup.LayoutParams, so this overload copies only width
        // and height; margins start at zero.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(binding.leftIcon.getLayoutParams());
        imageViewList.get(0).setLayoutParams(layoutParams);
        loadImage(imageViewList.get(0), media, feedType, null);
    }

    public final void loadImage(ImageView imageView, ItemCommonFeedEntity.ItemMedia media, FeedStyleType feedType, SingleCallback<Bitmap> callback) {
        // A positive radius takes the rounded bitmap path with the callback; zero or less loads a
        // plain resolved URL.
        if (feedType.radius() > 0) {
            ImageLoader.loadBitmapWithCallback(feedType.radius(), imageView, media.getGuid(), callback, false, MediaFormat2.B);
        } else {
            String guid = media.getGuid();
            MediaFormat2[] formats = {MediaFormat2.B};
            // With this one-element array the format is B, falling back to M only if isNotEmpty
            // reports the array empty.
            MediaFormat2 format = ImageLoader.isNotEmpty(formats) ? formats[0] : MediaFormat2.M;
            ImageUrlResolver resolver = ImageLoader.urlResolver;
            // BitmapListener wraps the callback, which is null for the zoom copy.
            ImageLoader.load(imageView, resolver.resolve(guid, resolver.getBaseUrl(false), format), ImageLoader.createOptions(3), new ImageLoader.BitmapListener(callback));
        }
    }

    @Override
    public void setOnGestureClickListener(TapGestureListener onGestureClickListener) {
        // Taps are handled by the scale view, the same view that takes the pinch listener.
        binding.scaleView.setOnGestureClickListener(onGestureClickListener);
    }

    /**
     * Pinch listener of one bound image: imageViews holds the zoom copy moved over the window's
     * decor view.
     */
    public abstract class ScaleCallback implements TwoFingerScaleView.OnTwoFingerScaleListener {
        /**
         * Outer view reference kept for code that only holds the callback.
         */
        public final ItemFeedPictureView pictureView = ItemFeedPictureView.this;
        public final List<ImageView> imageViews;
        public final Window window;

        public ScaleCallback(List<ImageView> imageViews, Window window) {
            this.imageViews = imageViews;
            this.window = window;
        }
    }
}
