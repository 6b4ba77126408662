/*
 * Base activity for pages with a drag-flow list: after the superclass onCreate runs, it hands the
 * subclass's DragFlowLayout to the presenter, which installs the item adapter.
 */
package com.pelrotia.zhiqiu.common.dragflowpage;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;

import app.itemview.ItemRenderer;

public abstract class BaseDragFlowActivity<P extends BaseDragFlowLayoutPresenter, Binding extends ViewDataBinding, B> extends BaseMVPActivity<P, Binding> implements ItemRenderer<B> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed after super.onCreate, which is where the presenter used here is expected to be
        // ready.
        presenter.initFlowLayout(getDragFlowLayout());
    }

    public abstract DragFlowLayout getDragFlowLayout();


}
