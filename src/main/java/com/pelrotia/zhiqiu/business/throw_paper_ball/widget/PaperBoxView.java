/*
 * FrameLayout subclass whose three constructors only pass their arguments to the superclass and
 * add no children of their own.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaperBoxView extends FrameLayout {

    public PaperBoxView(@NonNull Context context) {
        super(context);
    }

    public PaperBoxView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaperBoxView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClickCallback(ClickCallback cb) {

    }

    public interface ClickCallback {

    }
}
