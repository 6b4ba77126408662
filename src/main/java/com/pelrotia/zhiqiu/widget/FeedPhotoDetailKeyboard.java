/*
 * An emoji-keyboard layout for photo detail that supplies its own bottom-bar layout, turns off
 * sticker mode, hides the expand group and exposes the @ button.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;

public class FeedPhotoDetailKeyboard extends KeyboardWithEmojiPanelLayout {

    public ImageView imageAtButton;

    public FeedPhotoDetailKeyboard(Context context) {
        this(context,null);
    }

    public FeedPhotoDetailKeyboard(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedPhotoDetailKeyboard(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lookups run after super returns. If expand_group is absent, setVisibility throws
        // NullPointerException.
        imageAtButton = findViewById(R.id.btn_at);
        View compoundButton = findViewById(R.id.expand_group);
        compoundButton.setVisibility(View.GONE);
        // VdsAgent is told of the visibility change after it is made.
        VdsAgent.onSetViewVisibility(compoundButton, View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_photo_detail_botton_bar;
    }

    @Override
    public boolean isStickerMode() {
        return false;
    }

    public ImageView getImageAtButton() {
        return imageAtButton;
    }
}
