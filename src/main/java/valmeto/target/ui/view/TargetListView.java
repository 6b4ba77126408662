/*
 * Extends PageView with a single callback, showTargetList, which hands a list of targets to the
 * view.
 */
package valmeto.target.ui.view;

import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity.ItemTarget;

import app.list.presenter.PageView;

import java.util.List;

public interface TargetListView extends PageView {

    void showTargetList(List<ItemTarget> list);
}
