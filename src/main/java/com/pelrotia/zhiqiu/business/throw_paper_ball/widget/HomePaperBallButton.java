/*
 * Compound view with a title line and an info line, inflated from one layout into this
 * FrameLayout. Every constructor runs initViews, so both text views are set before setTitle or
 * setInfo can be called.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;

public class HomePaperBallButton extends FrameLayout {

    public TextView titleView;
    public TextView infoView;

    public HomePaperBallButton(Context context) {
        super(context);
        initViews();
    }

    public HomePaperBallButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public HomePaperBallButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Attaching to this makes the layout's views children of the frame, so the lookups find
        // them; initViews is final because the constructors call it.
        View cv = LayoutInflater.from(getContext()).inflate(R.layout.view_home_btn, this, true);
        titleView = cv.findViewById(R.id.tvTitle);
        infoView  = cv.findViewById(R.id.tvInfo);
    }

    public void setInfo(String data) {
        this.infoView.setText(data);
    }

    public void setTitle(String data) {
        this.titleView.setText(data);
    }
}
