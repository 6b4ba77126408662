/*
 * Shows a draggable sticker whose content is described by a StickerParam, and keeps public
 * references to its text views, image view, binding and drag listener. setListener hands the
 * listener to the parent container and also keeps its own copy, so callers can reach it through
 * the public field. getText reads the primary text view, and getStickerParam exposes the
 * container's param.
 */
package com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelrotia.zhiqiu.business.crop.widget.drag.DragViewContainer;

import app.databinding2.ImageLayoutBinding2;
import app.drag.BaseDragParam;
import app.drag.DragTransform;
import app.text.style.StickerParam;

public class StickerLayout extends DragViewContainer<StickerParam> {

    public StickerTextView textView;
    public StickerTextView secondaryTextView;
    public LinearLayout linearContainer;
    public ImageView imageView;
    public ImageLayoutBinding2 binding;
    public DragTransform.DragListener listener;

    @Override
    public void setListener(DragTransform.DragListener listener) {
        super.setListener(listener);
        this.listener = listener;
    }

    public StickerLayout(Context context) {
        super(context);
    }

    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void applyBitmap(Bitmap bitmap) {
        setCenter(true);
        invalidate();
    }

    public String getText() {
        // textView is never assigned in this class, so whoever builds the layout must set it
        // before this is called.
        return textView.getText();
    }

    public static StickerParam getStickerParam(StickerLayout stickerLayout){
        return stickerLayout.param;
    }
}
