/*
 * Base for feed media cells that inflate a data-binding layout. The constructor inflates the
 * subclass's layout, adds it as the only child and keeps the binding, which subclasses then use in
 * bindData to size and fill their views. getResLayoutId runs during construction, before subclass
 * fields are set, so it must not depend on them. Callers set feedId and openPreviewCallback
 * through the setters, and subclasses decide when to invoke the callback.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.tools.entity.MediaSizeInfo;
import com.pelrotia.zhiqiu.common.entity.FeedStyleType;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import app.core.SingleCallback;
import app.ui.input.TapGestureListener;
import app.client.core.common.util.CommonUtils;

import java.util.List;

/**
 * 帖子中的媒体视图（对状态，点击事件进行封装，对子页提供简单的方法）
 */
public abstract class ItemFeedMediaView<Binding extends ViewDataBinding> extends FrameLayout {

    public ItemFeedMediaView(@NonNull Context context) {
        this(context, null);
    }

    public ItemFeedMediaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemFeedMediaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final View view = CommonUtils.inflate(getResLayoutId());
        addView(view);
        // DataBindingUtil.bind needs a data-binding layout; the result is cast to the Binding type
        // without a check, so the layout must match the subclass's binding class.
        binding = DataBindingUtil.bind(view);
    }

    public Binding binding;
    public String feedId;
    public SingleCallback<Bitmap> bitmapCallback;
    public SingleCallback<Integer> openPreviewCallback;

    public abstract int getResLayoutId();

    public abstract RelativeLayout getContainer();

    public abstract void bindData(ItemCommonFeedEntity entity, FeedStyleType styleType, int index, int subIndex);

    public abstract void setOnGestureClickListener(TapGestureListener listener);

    /**
     * The default does nothing; subclasses such as ItemFeedGifView override it to open a preview.
     */
    public void onMediaClicked(int index, List<ItemCommonFeedEntity.ItemMedia> mediaList) {

    }

    /**
     * 按媒体尺寸设置控件的宽高(先设置width,再设置height)
     */
    public void applySize(View target, ItemCommonFeedEntity.ItemMedia media, FeedStyleType styleType) {
        // target must already have layout params, such as those from its inflated layout. Width
        // and height from getMediaSize are both written before setLayoutParams applies them and
        // requests a new layout.
        MediaSizeInfo sizeInfo = CommonUtils.getMediaSize(media, styleType);
        ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
        layoutParams.width = sizeInfo.getWidth();
        layoutParams.height = sizeInfo.getHeight();
        target.setLayoutParams(layoutParams);
    }


    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    public void setOpenPreviewCallback(SingleCallback<Integer> openPreviewCallback) {
        this.openPreviewCallback = openPreviewCallback;
    }
}
