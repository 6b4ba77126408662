/*
 * Square image for title bars: each constructor adds 5dp padding, subclasses give image resources
 * for the active and inactive states, and setActiveIcon switches between them. getParam supplies
 * 32dp by 32dp layout params for adding it to a parent.
 */
package com.pelrotia.zhiqiu.widget.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.ui.util.ViewUtils;

public abstract class TitleRightIcon extends AppCompatImageView {

    /**
     * Drawable resource ids that setActiveIcon passes straight to setImageResource.
     */
    public abstract int getInactiveIconRes();
    public abstract int getActiveIconRes();

    /**
     * The constructors set no image; until setActiveIcon is called, the view shows only what XML
     * attributes supplied.
     */
    public TitleRightIcon(@NonNull Context context) {
        super(context);
        applyPadding();
    }

    public TitleRightIcon(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyPadding();
    }

    public TitleRightIcon(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyPadding();
    }

    public void setActiveIcon(boolean isActive) {
        if (isActive) {
            setImageResource(getActiveIconRes());
        } else {
            setImageResource(getInactiveIconRes());
        }
    }

    public void applyPadding() {
        setPadding(ViewUtils.dpToPx(5F), ViewUtils.dpToPx(5F), ViewUtils.dpToPx(5F), ViewUtils.dpToPx(5F));
    }

    /**
     * Builds new params on each call; with 5dp padding on every side, 32 - 2×5 leaves 22dp for the
     * image.
     */
    public ViewGroup.LayoutParams getParam() {
        return new ViewGroup.LayoutParams(ViewUtils.dpToPx(32F), ViewUtils.dpToPx(32F));
    }
}
