/*
 * A frame that inflates the empty-state layout into itself and keeps its title, subtitle and
 * action text views so callers can fill them in.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelrotia.zhiqiu.R;

public class EmptyView extends FrameLayout {

    public TextView titleView;
    public TextView subtitleView;
    public TextView actionView;

    public EmptyView(Context context) {
        // Both shorter constructors chain here, so the layout is inflated exactly once whichever
        // one is used.
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot true makes the layout a child of this frame and returns this frame, so the
        // lookups search inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout._view_empty, this, true);
        titleView = view.findViewById(R.id.title);
        subtitleView = view.findViewById(R.id.subtitle);
        actionView = view.findViewById(R.id.action);
    }
}
