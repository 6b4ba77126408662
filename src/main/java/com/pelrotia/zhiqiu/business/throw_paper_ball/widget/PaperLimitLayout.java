/*
 * Info panel with a title, an optional left button and an info line, inflated from one layout and
 * filled from PaperLimitLayout XML attributes. Constructors that take an AttributeSet run
 * initAttributes. It reads ButtonLeft and Title, hides the button when its text is empty, and
 * keeps the info view so setInfoText can change it later.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;

public class PaperLimitLayout extends FrameLayout {

    public TextView infoView;

    public PaperLimitLayout(@NonNull Context context) {
        super(context, null);
    }

    public PaperLimitLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initAttributes(context, attrs, 0);
    }

    public PaperLimitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    public final void initAttributes(@NonNull  Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // With no attributes the method returns before inflating, so the panel has no children and
        // infoView is not assigned.
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PaperLimitLayout, defStyleAttr, 0);
        View cv = LayoutInflater.from(getContext()).inflate(R.layout.view_paper_limit_info, this, true);

        TextView tvLeftButton = cv.findViewById(R.id.tvButton);
        String buttonText = ta.getString(R.styleable.PaperLimitLayout_ButtonLeft);
        tvLeftButton.setText(buttonText);
        // An empty or absent ButtonLeft string hides the button with GONE, so it takes no space.
        // The change is also reported to the GrowingIO agent.
        int visibility = TextUtils.isEmpty(buttonText) ? View.GONE : View.VISIBLE;
        tvLeftButton.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(tvLeftButton, visibility);

        TextView tvTitle = cv.findViewById(R.id.tvTitle);
        tvTitle.setText(ta.getString(R.styleable.PaperLimitLayout_Title));

        infoView = cv.findViewById(R.id.tvInfo);

        // The TypedArray is recycled only after every attribute has been read from it.
        ta.recycle();
    }

    public void setInfoText(String s) {
        infoView.setText(s);
    }
}
