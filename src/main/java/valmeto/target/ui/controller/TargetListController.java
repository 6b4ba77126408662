/*
 * Turns a list of targets into grid cells for a three-column RecyclerView, with an extra "add"
 * entry placed first. bindTargets refills the adapter field, and setupRecyclerView attaches that
 * same adapter to a view.
 */
package valmeto.target.ui.controller;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity.ItemTarget;

import valmeto.target.ui.item.TargetGridItem;
import app.core.SingleCallback;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.list.ModelAdapter;

import java.util.List;

public class TargetListController {

    public ModelAdapter adapter = new ModelAdapter();

    /**
     * Clears the adapter, then inserts a placeholder that carries only the add label at index 0 of
     * the caller's list. The caller's list therefore grows by one on every call, and it must be
     * mutable or add(0, ...) throws UnsupportedOperationException.
     */
    public void bindTargets(List<ItemTarget> list, SingleCallback<ItemTarget> onSelect) {
        adapter.clear();

        // -- 在首位插入一个虚拟目标
        ItemTarget fakeTarget = new ItemTarget();
        fakeTarget.setName(ViewUtils.getString(R.string.target_add));
        
        list.add(0, fakeTarget);

        for (ItemTarget it : list) {
            TargetGridItem model = new TargetGridItem(it);
            // TargetGridItem passes null here when the placeholder is tapped; a null onSelect
            // makes every tap a no-op.
            model.onSelect = targetClicked -> {
                if (onSelect != null) {
                    onSelect.accept(targetClicked);
                }
            };
            adapter.add(model);
        }
    }

    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new ListDividerDecoration(1, DisplayUtils.dp(35)));
        recyclerView.setLayoutManager(new GridLayoutManager(ViewUtils.appContext, 3));
        recyclerView.setAdapter(adapter);
    }
    
    
}
