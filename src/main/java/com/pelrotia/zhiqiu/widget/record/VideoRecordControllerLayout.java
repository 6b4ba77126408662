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
        LayoutInflater systemService = (LayoutInflater) context.getSystemService("layout_inflater");
        if (systemService != null) {
            // Inflates into this view as root. Clipping is turned off only when the inflater was
            // found, which lets children draw past this layout's bounds.
            systemService.inflate(R.layout.widget_video_controller_record, this);
            setClipChildren(false);
        }

    }
}
