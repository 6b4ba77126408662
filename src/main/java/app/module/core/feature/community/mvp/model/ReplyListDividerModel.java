/*
 * A list item that reuses a shared cut-line layout and restyles it on each bind as an 8 dp light
 * grey band. The holder is a bare RecyclerViewHolder; all the work is in bindData.
 */
package app.module.core.feature.community.mvp.model;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;

import app.recycler.BaseAdapter.ViewHolderCreator;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;
import app.ui.util.ViewUtils;

/**
 * The separator between the replied comment and its replies on the reply-list page: a full-width
 * 8 dp light grey band.
 */
public class ReplyListDividerModel extends ListItem<ReplyListDividerModel.DividerHolder> {

    @Override
    public int getLayoutRes() {
        return R.layout.layout_common_cut_line;
    }

    @NonNull
    @Override
    public ViewHolderCreator<DividerHolder> getViewHolderCreator() {
        return DividerHolder::new;
    }

    @Override
    public void bindData(@NonNull DividerHolder holder) {
        // Casts itemView to ViewGroup, then styles its first child if it has one, otherwise the
        // item view itself.
        View line = ((ViewGroup) holder.itemView).getChildCount() > 0 ? ((ViewGroup) holder.itemView).getChildAt(0) : holder.itemView;
        ViewGroup.LayoutParams params = line.getLayoutParams();
        // Overrides the layout's own height on every bind, so a recycled view always ends up 8 dp
        // tall.
        params.height = ViewUtils.dpToPx(8f);
        line.setLayoutParams(params);
        line.setBackgroundColor(Color.parseColor("#F5F5F5"));
    }

    public static class DividerHolder extends RecyclerViewHolder {
        public DividerHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
