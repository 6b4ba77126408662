/*
 * Shows one remote image inside a rounded-corner frame. Each load method removes the existing
 * children and adds a fresh ImageView, so only the image from the latest call remains; the methods
 * differ only in the child's height. loadImageMatchingHeight shows a fixed placeholder at full
 * size first, then after a short delay reloads the real image at the current height of another
 * view.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.ImageLoader;

import com.pelrotia.zhiqiu.common.ui.widget.roundCorner.RoundFrameLayout;

/**
 * .9图显示布局（支持圆角）
 */
public class ImageLoad9PatchWithBorderRadius extends RoundFrameLayout {

    public ImageLoad9PatchWithBorderRadius(@NonNull Context context) {
        this(context, null);
    }

    public ImageLoad9PatchWithBorderRadius(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageLoad9PatchWithBorderRadius(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示图片，宽高都充满父布局
     * @param url 图片的url
     */
    public void loadImage(String url) {
        // Removing old children keeps at most one image view in the frame.
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));
        ImageLoader.load(url, imageView);
        addView(imageView);
    }

    /**
     * 显示图片，宽度充满父布局，高度动态调整
     * @param url 图片的url
     * @param height 图片的高
     */
    public final void loadImageWithHeight(String url, int height) {
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        // The height is a raw layout value in pixels; MATCH_PARENT and WRAP_CONTENT are accepted
        // as well.
        imageView.setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ImageLoader.load(url, imageView);
        addView(imageView);
    }

    /**
     * 显示图片，宽度充满父布局，高度动态与匹配view一致
     *
     * @param url   图片的url
     * @param match 用来匹配的view
     */
    public void loadImageMatchingHeight(String url, View match) {
        // With no view to match, the image simply fills the frame.
        if(null == match) {
            loadImage(url);
            return;
        }
        // 加载一个背景图
        loadImage("https://static.example/images/placeholder.png");
        // 延迟修改图片的高度
        match.postDelayed(()->{
            int height = match.getHeight();
            loadImageWithHeight(url, height);
        }, 100);
    }
}
