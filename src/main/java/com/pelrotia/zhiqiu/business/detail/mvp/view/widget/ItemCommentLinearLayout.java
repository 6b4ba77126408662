/*
 * A LinearLayout that swallows the click which follows a tap on a link span inside it. Each touch
 * event clears linkClickSpan, and a span handler can set it through setLinkClickSpan during the
 * same gesture. performClick then returns true without running the normal click handling.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class ItemCommentLinearLayout extends LinearLayout {

    public boolean linkClickSpan;
    public ItemCommentLinearLayout(Context context) {
        super(context);
    }

    public ItemCommentLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCommentLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The flag is cleared on every touch event, so a flag set during an earlier gesture cannot
        // block a later click.
        linkClickSpan = false;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (linkClickSpan) {
            return true;
        }
        return super.performClick();
    }

    public void setLinkClickSpan(boolean linkClickSpan) {
        this.linkClickSpan = linkClickSpan;
    }
}
