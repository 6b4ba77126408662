package app.community.feed.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;

import app.databinding2.ImageTextBinding3;
import app.list.presenter.holder.BaseViewHolder;
import g.y.e.a.e;
import g.y.e.a.f_2;

/**
 * List cell with a fixed layout and no per-item data.
 */
public class PlaceholderBinder extends e<PlaceholderBinder.PlaceholderViewHolder> {

    public PlaceholderBinder() {
    }

    @Override
    public void bindData(@NonNull f_2 holder) {
        // Only casts the holder. There is no data to bind, so the layout content stays as
        // inflated.
        PlaceholderViewHolder viewHolder = (PlaceholderViewHolder) holder;
    }

    @NonNull
    @Override
    public g.y.e.a.a.b<PlaceholderViewHolder> getViewHolderCreator() {
        return PlaceholderViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_image_text;
    }

    public static class PlaceholderViewHolder extends BaseViewHolder<ImageTextBinding3> {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
