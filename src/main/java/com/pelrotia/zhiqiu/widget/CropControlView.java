/*
 * Frame layout whose attribute-taking constructors inflate the crop control layout as its child.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;

public class CropControlView extends FrameLayout {
    public CropControlView(Context context) {
        super(context, null, 0);
    }

    public CropControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated layout is added to this frame directly and nothing
        // is returned to wire up.
        LayoutInflater.from(getContext()).inflate(R.layout.view_pic_crop_control, this, true);
    }

}
