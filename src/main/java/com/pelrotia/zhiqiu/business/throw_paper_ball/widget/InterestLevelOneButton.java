/*
 * Text button with a fixed look for level-one interests. Each constructor runs initStyle after the
 * superclass, so its background, centered gravity and 15sp size replace any set by XML attributes.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class InterestLevelOneButton extends LargerSizeTextView {

    public InterestLevelOneButton(Context context) {
        super(context);
        initStyle();
    }

    public InterestLevelOneButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public InterestLevelOneButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }


    public final void initStyle() {
        setBackgroundResource(R.drawable.round_with_gradient_line);
        setGravity(Gravity.CENTER);
        // The one-argument setTextSize takes sp units.
        setTextSize(15f);
    }
}
