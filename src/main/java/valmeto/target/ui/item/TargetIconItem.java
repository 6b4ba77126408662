/*
 * Row model for one selectable target icon, bound to the icon_divider layout. The divider marks
 * the selected state and is shown only when selected is true. bindData reads that flag, so whoever
 * changes it must rebind the item before the view updates. Taps hand the icon to onItemClick.
 */
package valmeto.target.ui.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetIconListEntity;
import com.pelrotia.zhiqiu.business.valmeto.ui.mvp.presenter.TargetManagePresenter;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.IconDividerBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;

public class TargetIconItem extends BasePresenterModel<TargetManagePresenter, TargetIconItem.TargetIconHolder> {
    public TargetIconListEntity.ItemTargetIcon item;
    public boolean selected;
    public SingleCallback<TargetIconListEntity.ItemTargetIcon> onItemClick;

    public TargetIconItem(TargetIconListEntity.ItemTargetIcon item) {
        this.item = item;
    }

    @Override
    public void bindData(@NonNull TargetIconItem.TargetIconHolder holder) {
        IconDividerBinding binding = holder.binding;
        ImageLoader.displayImage(item.getIcon(), binding.icon, null);
        binding.divider.setVisibility(selected ? View.VISIBLE : View.GONE);
        // Reassigned on every bind, so a recycled holder reports this item's icon; a null callback
        // turns the tap into a no-op.
        ViewUtils.setClickListener(holder.itemView, v -> {
            if (onItemClick != null) {
                onItemClick.accept(item);
            }
        });
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<TargetIconItem.TargetIconHolder> getViewHolderCreator() {
        return TargetIconItem.TargetIconHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.icon_divider;
    }

    public static class TargetIconHolder extends BaseViewHolder<IconDividerBinding> {

        public TargetIconHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
