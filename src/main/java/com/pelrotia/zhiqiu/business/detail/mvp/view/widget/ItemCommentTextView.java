/*
 * Gives the expandable text view the same link-span click suppression as the comment layout: each
 * touch clears the flag, and a set flag makes performClick return true early. setOnClickListener
 * only stores the listener instead of registering it, and performClick calls it directly.
 */
package com.pelrotia.zhiqiu.business.detail.mvp.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;

public class ItemCommentTextView extends CustomExpandableTextView {

    public boolean linkClickSpan;
    public View.OnClickListener clickListener;
    
    public ItemCommentTextView(Context context) {
        super(context);
    }

    public ItemCommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemCommentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        linkClickSpan = false;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (linkClickSpan) {
            return true;
        }

        // The stored listener runs here before super.performClick. It was never handed to the
        // superclass through this setter, so super does not call it a second time.
        if (clickListener != null) {
            clickListener.onClick(this);
        }

        return super.performClick();
    }

    public void setLinkClickSpan(boolean linkClickSpan) {
        this.linkClickSpan = linkClickSpan;
    }

    @Override
    public void setOnClickListener(@Nullable final View.OnClickListener l) {
        // The listener is not forwarded to super, so it runs only through performClick, and only
        // when no link span was tapped.
        this.clickListener = l;
    }
}
