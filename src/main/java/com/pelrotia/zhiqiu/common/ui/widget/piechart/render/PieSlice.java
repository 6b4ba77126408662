package com.pelrotia.zhiqiu.common.ui.widget.piechart.render;

import android.graphics.Paint;

import com.pelrotia.zhiqiu.common.ui.widget.piechart.data.SimplePieInfo;

/**
 * One slice as laid out by PieChartRender: its data, angles in degrees and its paint.
 */
public class PieSlice {
    public final SimplePieInfo info;
    public float startAngle;
    public float sweepAngle;
    /** How far the slice is floated out, 0..1 of the configured float distance. */
    public float floatProgress;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieSlice(SimplePieInfo info) {
        this.info = info;
        paint.setColor(info.color);
    }

    public float getMiddleAngle() {
        return startAngle + sweepAngle / 2f;
    }

    /** Whether the angle (0..360, clockwise from 3 o'clock) falls within this slice. */
    public boolean containsAngle(float angle) {
        float a = ((angle - startAngle) % 360f + 360f) % 360f;
        return a <= sweepAngle;
    }
}
