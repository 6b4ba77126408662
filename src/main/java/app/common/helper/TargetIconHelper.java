package app.common.helper;

import com.pelrotia.zhiqiu.business.valmeto.entity.TargetIconListEntity;

import app.core.SingleCallback;
import app.list.ModelAdapter;
import valmeto.target.ui.item.TargetIconItem;

/**
 * Single choice among the target icons of a list.
 */
public final class TargetIconHelper {

    private TargetIconHelper() {
    }

    /**
     * Marks the cell of the clicked icon as the only selected one, rebinds the cells whose
     * selection changed and reports the icon to the listener.
     */
    @SuppressWarnings("unchecked")
    public static void onIconSelected(ModelAdapter adapter, SingleCallback listener,
                                      TargetIconListEntity.ItemTargetIcon icon) {
        if (adapter == null || icon == null) return;
        for (int i = 0; i < adapter.models.size(); i++) {
            Object model = adapter.models.get(i);
            if (!(model instanceof TargetIconItem)) continue;
            TargetIconItem item = (TargetIconItem) model;
            boolean selected = item.item == icon;
            if (item.selected != selected) {
                item.selected = selected;
                adapter.notifyItemChanged(i);
            }
        }
        if (listener != null) {
            listener.accept(icon);
        }
    }
}
