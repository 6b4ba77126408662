/*
 * Presenter that drives a DragFlowLayout. initFlowLayout stores the layout and installs an adapter
 * that tags each item view with its data. setFlowData fills the layout, and getDataList reads the
 * items back through those tags. initFlowLayout must run before the other two methods, since both
 * use the stored layout.
 */
package com.pelrotia.zhiqiu.common.dragflowpage;

import android.view.View;

import androidx.annotation.NonNull;

import com.heaven7.android.dragflowlayout.DragFlowLayout;

import app.itemview.ItemRenderer;
import app.list.presenter.BasePresenter;
import com.heaven7.android.dragflowlayout.DragAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseDragFlowLayoutPresenter<V extends ItemRenderer<B>, B> extends BasePresenter<V> {

    public DragFlowLayout flowLayout;

    //获取flowlayout的数据
    public List<B> getDataList() {
        // Walks the children in their current on-screen order, so the list follows any reordering;
        // getData returns the tag set in onBindData.
        DragAdapter<B> adapter = (DragAdapter<B>) flowLayout.getDragAdapter();
        List<B> list = new ArrayList<>();
        int count = flowLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            list.add(adapter.getData(flowLayout.getChildAt(i)));
        }
        return list;
    }

    public void initFlowLayout(DragFlowLayout flowLayout) {
        this.flowLayout = flowLayout;
        flowLayout.setDragAdapter(new DragAdapter<B>() {
            @NonNull
            @Override
            public B getData(@NonNull View view) {
                return (B) view.getTag();
            }

            @Override
            public int getItemLayoutId() {
                return view.getLayoutId2();
            }

            @Override
            public void onBindData(View view, int position, B item) {
                // The parameter view shadows the presenter's view field, so the renderer is
                // reached through the outer instance.
                View itemView = BaseDragFlowLayoutPresenter.this.view.createItemView(view, item);
                // The tag is what getData and getDataList later read back as the item.
                view.setTag(item);
                // A click binds the item into the view that createItemView made for it.
                view.setOnClickListener(v -> BaseDragFlowLayoutPresenter.this.view.bindData(itemView, item));

            }
        });
    }

    public void setFlowData(List<B> dataList) {
        // Clears the old children first so views from an earlier call do not stay beside the new
        // ones.
        flowLayout.removeAllViews();
        flowLayout.getDragItemManager().addItems(dataList);
        flowLayout.prepareItemsByCount(3);
        // Dragging is switched off after the items are added.
        flowLayout.setDraggable(false);
    }
}
