/*
 * Defines a full-width list row in the country-select list that carries no data or behaviour of
 * its own, using an empty view binding. Its only work at bind time is to make the row span every
 * column.
 */
package login.view.items;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.CountrySelectPagePresenter;

import app.databinding2.EmptyViewBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class VisibleOnlyItem extends BasePresenterModel<CountrySelectPagePresenter, VisibleOnlyItem.VisibleOnlyHolder> {

    @Override
    public int getLayoutRes() {
        return R.layout.item_visible_only;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<VisibleOnlyHolder> getViewHolderCreator() {
        return VisibleOnlyHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        // Without full span the row would take only one column when the list lays out as a grid.
        ViewUtils.setFullSpan(holder.itemView, true);
    }

    public static class VisibleOnlyHolder extends BaseViewHolder<EmptyViewBinding> {
        public VisibleOnlyHolder(View itemView) {
            super(itemView);
        }
    }
}
