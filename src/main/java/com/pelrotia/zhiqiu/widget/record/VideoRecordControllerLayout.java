/*
 * Custom RelativeLayout that fills itself with the record-controller layout resource. The two
 * shorter constructors chain into the three-argument one with null attributes and a zero default
 * style, so every construction path inflates the same content.
 */
package com.pelrotia.zhiqiu.widget.record;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.pelrotia.zhiqiu.R;

public class VideoRecordControllerLayout extends RelativeLayout {
    public VideoRecordControllerLayout(Context context) {
        this(context, null);
    }

    public VideoRecordControllerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRecordControllerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            inflater.inflate(R.layout.widget_video_controller_record, this);
            // Child clipping is turned off so inflated children may draw outside this layout's
            // bounds. This only happens when the inflater service was returned.
            setClipChildren(false);
        }

    }
}
