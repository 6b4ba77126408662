/*
 * Builds a two-line button in code: an empty FrameLayout followed by a vertical column holding a
 * 16sp title and a 12sp subtitle, whose texts and a resource id come from the StudyModelButton XML
 * attributes. applyStyle switches between a selected look (58% of the content width, 60dp tall,
 * darkSlateBlue text) and an unselected look (42%, 50dp, bottom-aligned, color_150 text). Clicks
 * are forwarded to clickCallback with the button itself as the argument.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.core.SingleCallback;
import app.util.UiUtils;
import app.ui.util.ViewUtils;

public class StudyModelButton extends LinearLayout {

    public final FrameLayout container;
    public final LargerSizeTextView titleView;
    public final TextView subTextView;
    public final int resId;
    public SingleCallback<View> clickCallback;

    public StudyModelButton(Context context) {
        this(context, null);
    }

    public StudyModelButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudyModelButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts from an empty hierarchy, so container is always child 0 and the text column is
        // child 1.
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        container = new FrameLayout(context);
        addView(container);

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        addView(contentLayout);

        titleView = new LargerSizeTextView(context);
        titleView.setTextSize(16);
        LinearLayoutCompat.LayoutParams titleParams = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        contentLayout.addView(titleView, titleParams);

        subTextView = new TextView(context);
        subTextView.setTextSize(12);
        LinearLayoutCompat.LayoutParams subParams = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subParams.gravity = Gravity.CENTER;
        contentLayout.addView(subTextView, subParams);

        // When attrs is null, as with the one-argument constructor, the strings come back null, so
        // both texts are empty and resId is 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StudyModelButton);
        // Styleable indices used here: 0 is the title, 2 is the subtitle and 1 is the resource id,
        // which defaults to 0 when absent.
        titleView.setText(ta.getString(0));
        subTextView.setText(ta.getString(2));
        resId = ta.getResourceId(1, 0);

        // The TypedArray must be recycled after the last read; no value may be taken from it after
        // this line.
        ta.recycle();

        // clickCallback is read at click time, so a callback set after construction still takes
        // effect, and a null callback makes the click do nothing.
        UiUtils.setClickListener(this, v -> {
            if (clickCallback != null) clickCallback.accept(StudyModelButton.this);
        });
    }

    public final void applyStyle(boolean selected, int resId) {
        // The resId parameter shadows the field, so the background comes from the argument and the
        // attribute value is not used here.
        setBackgroundResource(resId);
        titleView.setTextColor(UiUtils.getColor(selected ? R.color.darkSlateBlue : R.color.color_150));
        subTextView.setTextColor(UiUtils.getColor(!selected ? R.color.color_150 : R.color.darkSlateBlue));

        // Example: a 1080px screen at density 3 gives 1080 - 90 = 990px. A selected button is then
        // (int) 574.2 = 574px wide and an unselected one (int) 415.8 = 415px; the two shares add
        // to 1, so one button of each kind fills the content width.
        int contentWidth = ViewUtils.getScreenWidth() - ViewUtils.dp2px(30);
        LayoutParams params;
        if (getLayoutParams() == null) {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            // Existing params are cast to LinearLayout.LayoutParams, so the parent must supply
            // that type.
            params = (LayoutParams) getLayoutParams();
        }
        params.width = (int) (contentWidth * (selected ? 0.58f : 0.42f));
        params.height = selected ? ViewUtils.dp2px(60) : ViewUtils.dp2px(50);
        // Inside a horizontal LinearLayout parent, BOTTOM lines up the 50dp unselected button's
        // bottom edge with the taller selected one.
        params.gravity = selected ? Gravity.NO_GRAVITY : Gravity.BOTTOM;
        setLayoutParams(params);
    }

    public void setClickCallback(SingleCallback<View> clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setSubText(String subText) {
        if (subTextView == null) {
            return;
        }
        subTextView.setText(subText);
    }
}
