/*
 * Shows a title above a spacer whose height comes from heightDp, and sets both on every bind.
 */
package app.ui.feed.items;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.databinding2.SpaceTextBinding;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import com.pelrotia.zhiqiu.R;

public class TitleSpacerCell extends ListItem<TitleSpacerCell.TitleSpacerViewHolder> {
    public String title;
    public int heightDp;

    /**
     * Both values are fixed at construction but, being public, can be changed before the next
     * bind.
     */
    public TitleSpacerCell(String title, int heightDp) {
        this.title = title;
        this.heightDp = heightDp;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        TitleSpacerViewHolder viewHolder = (TitleSpacerViewHolder) holder;

        viewHolder.binding.largeText.setText(title);

        // 设置占位空白的高度
        ViewGroup.LayoutParams lp = viewHolder.binding.spacer.getLayoutParams();
        // heightDp is stored unconverted in LayoutParams.height, which Android reads as pixels, so
        // 20 yields a 20-pixel spacer.
        lp.height = heightDp;
        viewHolder.binding.spacer.setLayoutParams(lp);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_search_title_view;
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<TitleSpacerViewHolder> getViewHolderCreator() {
        return TitleSpacerViewHolder::new;
    }

    public static class TitleSpacerViewHolder extends BaseViewHolder<SpaceTextBinding> {
        public TitleSpacerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
