/*
 * Row model for a target in a management list, using the item_focus_target layout. bindData draws
 * the icon and name over a rounded, outlined background filled with the target's colour. A tap
 * opens a confirmation dialog. Confirming reports the row's adapter position and the target's tid
 * through onRemove, and removing the row is left to that callback.
 */
package valmeto.target.ui.item;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.business.valmeto.ui.mvp.presenter.TargetManagePresenter;

import app.helper.DialogManager;
import app.core.BiCallback;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.image.ImageLoader;
import app.databinding2.BadgeRowBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;

public class TargetListItem extends BasePresenterModel<TargetManagePresenter, TargetListItem.TargetListItemHolder> {

    public final TargetListEntity.ItemTarget target;
    /**
     * Receives the adapter position and the target's tid; the position is read when the button is
     * pressed, not when the dialog opened.
     */
    public BiCallback<Integer, String> onRemove;

    public TargetListItem(TargetListEntity.ItemTarget target) {
        this.target = target;
    }


    public void showRemoveDialog(TargetListItemHolder holder, View v) {
        Activity activity = ViewUtils.currentActivity();
        // Shows nothing for targets that cannot be removed, or when there is no current activity
        // or it is finishing, because a dialog needs a live window.
        if (!target.isCanRemove() || activity == null || activity.isFinishing()) return;

        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.NORMAL);
        // Back presses and outside taps do not dismiss the dialog.
        builder.cancelable = false;

        builder = DialogManager.configure(builder,
                R.string.target_remove_title,
                R.string.text_cancel,
                R.string.target_remove_btn);
        builder.positiveListener = (dialog, clickView) -> {
            dialog.dismiss();
            if (onRemove != null) {
                // Returns RecyclerView.NO_POSITION, which is -1, if the row left the adapter while
                // the dialog was open; that value is passed on unchanged.
                onRemove.accept(holder.getAbsoluteAdapterPosition(), target.getTid());
            }
        };
        DialogManager.show(builder);
    }

    @Override
    public void bindData(@NonNull TargetListItemHolder holder) {
        BadgeRowBinding binding = holder.binding;

        ImageLoader.loadCircleCrop(target.getIcon(), binding.icon);
        binding.label.setText(target.getName());

        GradientDrawable drawable = new GradientDrawable();
        // parseColor throws IllegalArgumentException on a colour string it cannot read. A 13 dp
        // corner radius and a 1 dp stroke are drawn on top of the fill.
        drawable.setColor(Color.parseColor(target.getBgColor()));
        drawable.setCornerRadius(DisplayUtils.dp(13));
        drawable.setStroke(DisplayUtils.dp(1), ViewUtils.getColor(R.color.color_right_item));
        binding.container.setBackground(drawable);

        // Rebound on every bind, so a recycled holder opens the dialog for this row's target.
        ViewUtils.bindClick(binding.getRoot(), (View v) -> {
            showRemoveDialog(holder, v);
        });
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<TargetListItemHolder> getViewHolderCreator() {
        return TargetListItemHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_focus_target;
    }

    public static class TargetListItemHolder extends BaseViewHolder<BadgeRowBinding> {

        public TargetListItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
