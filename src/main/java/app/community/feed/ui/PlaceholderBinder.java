/*
 * List item that inflates the image-text cell and binds nothing into it, so each instance shows
 * the layout as inflated.
 */
package app.community.feed.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;

import app.databinding2.ImageTextBinding3;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

public class PlaceholderBinder extends ListItem<PlaceholderBinder.PlaceholderViewHolder> {

    public PlaceholderBinder() {
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        // The holder is only cast; a holder of another type would throw ClassCastException here.
        PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<PlaceholderViewHolder> getViewHolderCreator() {
        return PlaceholderViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_image_text;
    }

    /**
     * Holder typed to ImageTextBinding3, matching the cell_image_text layout.
     */
    public static class PlaceholderViewHolder extends BaseViewHolder<ImageTextBinding3> {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
