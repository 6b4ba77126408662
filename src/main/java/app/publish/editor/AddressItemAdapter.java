/*
 * Binds one AddressInfoEntity into a two-text row of the adapter_text_pair layout, with the name
 * as the value text and the address as the label. The label is hidden when the address is empty.
 * Tapping the row hands the bound entity to listener. The framework builds the row through
 * getViewHolderCreator and getLayoutRes, then calls bindData for each binding.
 */
package app.publish.editor;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.SearchAddressInfoPresenter;
import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import app.core.SingleCallback;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.databinding2.TextPairBinding3;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.ui.util.ViewUtils;

public class AddressItemAdapter extends BasePresenterModel<SearchAddressInfoPresenter, AddressItemAdapter.AddressItemHolder> {
    public AddressInfoEntity address;
    public SingleCallback<AddressInfoEntity> listener;

    public AddressItemAdapter(AddressInfoEntity addressBean) {
        this.address = addressBean;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        AddressItemHolder holder = (AddressItemHolder) viewHolder;
        holder.binding.valueText.setText(address.getName());
        holder.binding.labelText.setText(ViewUtils.getSafeText(address.getAddress()));
        // TextUtils.isEmpty treats null and "" alike, so an address-less entry shows only its
        // name.
        int labelVisibility = TextUtils.isEmpty(address.getAddress()) ? View.GONE : View.VISIBLE;
        holder.binding.labelText.setVisibility(labelVisibility);
        VdsAgent.onSetViewVisibility(holder.binding.labelText, labelVisibility);
        // listener is read at click time, so it may be assigned after binding; while it is null
        // the tap does nothing.
        ViewUtils.setClickListener(holder.itemView, v -> {
            if (listener != null) listener.accept(address);
        });
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<AddressItemHolder> getViewHolderCreator() {
        return AddressItemHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.adapter_text_pair;
    }

    public static class AddressItemHolder extends BaseViewHolder<TextPairBinding3> {
        public AddressItemHolder(View itemView) {
            super(itemView);
        }
    }
}
