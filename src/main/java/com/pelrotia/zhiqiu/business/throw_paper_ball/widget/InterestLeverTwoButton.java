/*
 * Toggle-style text button for level-two interests. initStyle sets padding, an outlined
 * background, centered text and a 14sp size after construction. setState records the selected flag
 * and swaps between the filled and outlined backgrounds.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.ui.util.ViewUtils;

public class InterestLeverTwoButton extends LargerSizeTextView {

    /**
     * Read by the level-two screen to choose the next state; setState keeps it matched to the
     * background, so change it only through setState.
     */
    public boolean selected;

    public InterestLeverTwoButton(Context context) {
        super(context);
        initStyle();
    }

    public InterestLeverTwoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyle();
    }

    public InterestLeverTwoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyle();
    }


    public final void initStyle() {
        int hp = ViewUtils.dp2px(10);
        int vp = ViewUtils.dp2px(2);

        // Gives 10dp on the left, top and right, and 10dp + 2dp = 12dp at the bottom.
        setPadding(hp, hp, hp, hp + vp);
        setBackground(ViewUtils.getDrawable(R.drawable.round_with_working_stroke));
        setGravity(Gravity.CENTER);
        setTextSize(14f);
    }

    public void setState(boolean selected) {
        this.selected = selected;
        setBackground(ViewUtils.getDrawable(selected ?
                                          R.drawable.round_with_working_selected_bg :
                                          R.drawable.round_with_working_stroke));
    }
}
