/*
 * Grid cell model for one target, bound to the image_frame6 layout. A target whose isFakeItem is
 * true shows a dashed frame with an add icon. Any other target shows a circle-cropped icon on an
 * oval filled with its background colour. Taps go to onSelect, which the owner assigns after
 * construction.
 */
package valmeto.target.ui.item;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.business.valmeto.ui.mvp.presenter.TomatoTaskPresenter;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.image.ImageLoader;
import app.databinding2.ImageFrameBinding6;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;

public class TargetGridItem extends BasePresenterModel<TomatoTaskPresenter, TargetGridItem.TargetGridHolder> {

    public TargetListEntity.ItemTarget target;
    /**
     * Receives null for the placeholder and the target otherwise; a null callback ignores the tap.
     */
    public SingleCallback<TargetListEntity.ItemTarget> onSelect;

    public TargetGridItem(TargetListEntity.ItemTarget target) {
        this.target = target;
    }


    @Override
    public void bindData(@NonNull TargetGridHolder holder) {
        ImageFrameBinding6 binding = holder.binding;

        if (target.isFakeItem()) {
            binding.frameContainer.setBackgroundResource(R.drawable.bg_corner_frame_dash_2);
            binding.icon.setImageResource(R.drawable.icon_add_tag);
        } else {
            ImageLoader.loadCircleCrop(target.getIcon(), binding.icon);

            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // Color.parseColor throws IllegalArgumentException if getBgColor is not a colour
            // string it accepts, such as "#FF8800".
            drawable.setColor(Color.parseColor(target.getBgColor()));
            binding.frameContainer.setBackground(drawable);
        }

        binding.largerText.setText(target.getName());

        // Reassigned on every bind, so a recycled holder reports this model's target rather than a
        // previous one.
        ViewUtils.setClickListener(holder.itemView, v -> {
            if (onSelect == null) return;
            onSelect.accept(target.isFakeItem() ? null : target);
        });
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<TargetGridHolder> getViewHolderCreator() {
        return TargetGridHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_frame6;
    }

    public static class TargetGridHolder extends BaseViewHolder<ImageFrameBinding6> {

        public TargetGridHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
