/*
 * Row model for one mood background choice: a rounded icon loaded from the data's button
 * background, and a divider whose visibility comes from the visible flag. Taps on the icon, not on
 * the whole row, report the data through clickListener.
 */
package app.publish.editor;

import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodBgData;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.MoodPublishPreviewPresenter;

import app.core.SingleCallback;
import app.databinding2.IconViewBinding;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;

import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

public class MoodBackgroundItem extends BasePresenterModel<MoodPublishPreviewPresenter, MoodBackgroundItem.ViewHolder> {

    public final ItemMoodBgData data;

    /**
     * Mutable, so the owner can change it and rebind to show or hide the divider.
     */
    public boolean visible;

    public SingleCallback<ItemMoodBgData> clickListener;

    public MoodBackgroundItem(boolean visible, ItemMoodBgData data) {
        this.visible = visible;
        this.data = data;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        IconViewBinding binding = vh.binding;
        View divider = binding.divider;
        // The divider is removed from layout (GONE) rather than kept invisible. The same value is
        // reported to VdsAgent.
        int visibility = visible ? View.VISIBLE : View.GONE;
        divider.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(divider, visibility);
        ImageLoader.loadCircleBitmap(13, binding.icon, data.getButtonBackground());
        ViewUtils.setOnClick(binding.icon, view -> {
            // Read at tap time, so a listener set after binding still works, and null means taps
            // are ignored.
            if (clickListener != null) {
                clickListener.accept(data);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mood_background;
    }

    public static class ViewHolder extends BaseViewHolder<IconViewBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
