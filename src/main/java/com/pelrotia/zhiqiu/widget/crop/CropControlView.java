/*
 * A FrameLayout that inflates a fixed layout into itself and exposes that layout's image and text
 * children through public fields, so callers can set the icon and label directly.
 */
package com.pelrotia.zhiqiu.widget.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.momocv.R;

public class CropControlView extends FrameLayout {

    public ImageView imageView;
    public TextView textView;


    public CropControlView(Context context) {
        super(context);
        initViews();
    }


    public CropControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }


    public CropControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews(){
        // With attachToRoot set to true, inflate returns this view itself, so both lookups search
        // the freshly added children; every constructor runs this before the view can be used.
        View v=LayoutInflater.from(getContext()).inflate(R.layout.layout_crop_control_view, this,true);
        imageView=v.findViewById(R.id.image);
        textView=v.findViewById(R.id.text);
    }



}
