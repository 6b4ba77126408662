package com.pelrotia.zhiqiu.common.ui.widget.piechart;

import android.content.Context;
import android.view.View;

import com.pelrotia.zhiqiu.common.ui.widget.piechart.manager.PieManager;

/**
 * What the pie renderer needs from its host view: the view itself, its context, the size manager
 * and the chart configuration.
 */
public interface PieView {

    View getPieView();

    Context getViewContext();

    PieManager getManager();

    PieConfig getConfig();
}
