package com.pelrotia.zhiqiu.common.ui.widget.piechart.manager;

import android.graphics.RectF;

import com.pelrotia.zhiqiu.common.ui.widget.piechart.PieView;

/**
 * Keeps the host view's size and padding, and works out the area the chart is drawn in.
 */
public class PieManager {
    public final PieView pieView;
    public int width;
    public int height;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    /** The drawable area: the view minus its padding. */
    public final RectF contentBounds = new RectF();

    public PieManager(PieView pieView) {
        this.pieView = pieView;
    }

    public void notifySizeChanged(int width, int height, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.width = width;
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        contentBounds.set(paddingLeft, paddingTop, width - paddingRight, height - paddingBottom);
        pieView.getPieView().invalidate();
    }

    public float getCenterX() {
        return contentBounds.centerX();
    }

    public float getCenterY() {
        return contentBounds.centerY();
    }
}
