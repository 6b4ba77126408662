/*
 * Title bar that inflates a layout, adds it as its child and keeps its data binding public for
 * callers; on creation two large text views start moving 40dp down.
 */
package com.pelrotia.zhiqiu.widget.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.ui.util.ViewUtils;
import app.databinding2.ImageLargeTextBinding2;
import com.pelrotia.zhiqiu.R;

public class CommunityTitleBar extends FrameLayout {
    public ImageLargeTextBinding2 binding;

    public CommunityTitleBar(Context context) {
        this(context, null, 0);
    }

    public CommunityTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the inflate, bind and add steps run on every
     * construction path.
     */
    public CommunityTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View view = ViewUtils.inflateLayout(R.layout.layout_community_search_bar);
        binding = DataBindingUtil.bind(view);

        this.addView(view);

        // animate() starts on the next frame with the default duration and moves each text from 0
        // to 40dp below its laid-out position.
        binding.firstLargeText.animate().translationY(ViewUtils.dpToPx(40f));
        binding.secondLargeText.animate().translationY(ViewUtils.dpToPx(40f));

    }

    public void setTitle(String title) {
    }
}
