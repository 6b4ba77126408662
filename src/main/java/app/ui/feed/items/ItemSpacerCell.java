/*
 * Draws an empty spacer row. Every bind sizes the inner view from heightDp, sets its left, right
 * and bottom margins from the dp fields, forces the top margin to zero and paints backgroundRes.
 * No constructor sets the fields, so an untouched cell has zero height and a transparent
 * background.
 */
package app.ui.feed.items;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import app.databinding2.ViewOnlyBinding;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import com.pelrotia.zhiqiu.R;

/**
 * 列表空白占位, 可指定高度、边距以及背景色
 */
public class ItemSpacerCell extends ListItem<ItemSpacerCell.ItemSpacerViewHolder> {
    public int heightDp;
    public int leftMarginDp;
    public int rightMarginDp;
    public int bottomMarginDp;
    public int backgroundRes;

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ItemSpacerViewHolder viewHolder = (ItemSpacerViewHolder) holder;
        ViewUtils.setFullSpan(viewHolder.itemView, true);
        // The cast requires the view's parent to be a FrameLayout; any other kind of layout params
        // would throw ClassCastException.
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) viewHolder.binding.view.getLayoutParams();
        layout.height = ViewUtils.dp2px(heightDp);
        layout.leftMargin = ViewUtils.dp2px(leftMarginDp);
        layout.rightMargin = ViewUtils.dp2px(rightMarginDp);
        layout.topMargin = ViewUtils.dp2px(0);
        layout.bottomMargin = ViewUtils.dp2px(bottomMarginDp);
        viewHolder.binding.view.setLayoutParams(layout);
        // Zero means unset, so a default cell gets R.color.transparent; any other id is used as
        // given.
        viewHolder.binding.view.setBackgroundResource(backgroundRes == 0 ? R.color.transparent : backgroundRes);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_common_cut_line;
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<ItemSpacerViewHolder> getViewHolderCreator() {
        return ItemSpacerViewHolder::new;
    }

    public static class ItemSpacerViewHolder extends BaseViewHolder<ViewOnlyBinding> {

        public ItemSpacerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
