/*
 * Defines a full-width list row in the country-select list whose click opens the home tab screen.
 * It binds no data of its own; the holder uses an empty binding and only the item view is used.
 */
package login.view.items;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.login.mvp.presenter.CountrySelectPagePresenter;

import app.databinding2.EmptyBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.click.ClickUtils;
import app.ui.util.ViewUtils;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

public class ClickableItem extends BasePresenterModel<CountrySelectPagePresenter, ClickableItem.ClickableHolder> {

    @Override
    public int getLayoutRes() {
        return R.layout.item_clickable;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ClickableHolder> getViewHolderCreator() {
        return ClickableHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        final ClickableHolder holder1 = (ClickableHolder) holder;
        // Full span makes the row take the whole width when the list lays out in several columns.
        ViewUtils.setFullSpan(holder.itemView, true);
        // The shared singleton action is used, so every bound row attaches the same listener and
        // no new object is made per bind.
        ClickUtils.setClickListener(holder1.itemView,
                HomeTabLaunchAction.INSTANCE);
    }

    public static class ClickableHolder extends BaseViewHolder<EmptyBinding> {
        public ClickableHolder(View itemView) {
            super(itemView);
        }
    }
}
