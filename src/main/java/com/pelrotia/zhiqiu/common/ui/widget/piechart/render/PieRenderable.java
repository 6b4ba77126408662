package com.pelrotia.zhiqiu.common.ui.widget.piechart.render;

/**
 * Something that can (re)start drawing a pie chart from the current configuration.
 */
public interface PieRenderable {

    /**
     * Starts drawing; onFinish (may be null) runs once the chart is fully drawn.
     */
    void startRender(Runnable onFinish);
}
