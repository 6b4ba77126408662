/*
 * Fills a target-icon list from a network response. On a non-empty result, each icon becomes a
 * list item, with the first one preselected, and a click on an item goes to TargetIconHelper with
 * the shared adapter and listener. The listener then receives the first icon. An empty or missing
 * result hides the list instead.
 */
package app.tomato.callback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetIconListEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.helper.TargetIconHelper;
import app.ui.util.ViewUtils;
import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;
import app.list.ModelAdapter;
import valmeto.target.ui.item.TargetIconItem;

import java.util.List;

public final class TargetIconListCallback extends ResponseCallback {
    public final ModelAdapter adapter;
    public final RecyclerView listView;
    public final SingleCallback listener;

    public TargetIconListCallback(RecyclerView listView, ModelAdapter adapter, SingleCallback listener) {
        super();
        this.listView = listView;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onSucceed(Object response) {
        ResponseData data = (ResponseData) response;
        // A null response, a null payload and an empty list all take the hide branch below.
        if (data != null && data.getData() != null && !ViewUtils.isEmpty(((TargetIconListEntity) data.getData()).getList())) {
            List list = ((TargetIconListEntity) data.getData()).getList();
            for (int i = 0; i < list.size(); i++) {
                TargetIconListEntity.ItemTargetIcon icon = (TargetIconListEntity.ItemTargetIcon) list.get(i);
                TargetIconItem item = new TargetIconItem(icon);
                // The first icon is selected by default
                item.selected = i == 0;
                item.onItemClick = clickedItem -> TargetIconHelper.onIconSelected(adapter, listener, clickedItem);
                // Size is read before adding, so it is the new item's index: with 2 models already
                // present, the first icon is added and announced at position 2.
                int size = adapter.models.size();
                adapter.models.add(item);
                adapter.notifyItemInserted(size);
            }
            if (listener != null) {
                // Matches the item preselected above, so the listener and the list start on the
                // same icon.
                listener.accept(list.get(0));
            }
        } else {
            listView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(listView, View.GONE);
        }
    }
}
