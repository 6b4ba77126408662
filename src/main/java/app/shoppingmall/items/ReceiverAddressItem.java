/*
 * Binds the receiver's address, name and phone number for one order into a TextPairBinding5 row
 * and hides its secondText view on every bind.
 */
package app.shoppingmall.items;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.MyOrderEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.MyOrderPresenter;

import app.databinding2.TextPairBinding5;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

/**
 * 地址
 *
 */
public class ReceiverAddressItem extends BasePresenterModel<MyOrderPresenter, ReceiverAddressItem.ReceiverAddressHolder> {

    /**
     * Order whose receiver fields are shown; it is read on every bind.
     */
    public MyOrderEntity.ListBean order;

    public ReceiverAddressItem(MyOrderEntity.ListBean order) {
        this.order = order;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        ReceiverAddressHolder itemViewHolder = (ReceiverAddressHolder) holder;
        itemViewHolder.binding.rightText.setText(order.getReceiverAddressDetail());
        // Name and phone are joined by one space using string concatenation, so a null phone
        // number appears as the text null after the name.
        itemViewHolder.binding.leftText.setText(order.getReceiverName() + " " + order.getReceiverMobile());
        // The layout's third text is not used for addresses; it is hidden on each bind, and
        // VdsAgent is told of the change.
        itemViewHolder.binding.secondText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(itemViewHolder.binding.secondText, View.GONE);
    }

    @Override
    public @NonNull ViewHolderCreator<ReceiverAddressHolder> getViewHolderCreator() {
        return ReceiverAddressHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_order_shipping2;
    }

    public static class ReceiverAddressHolder extends BaseViewHolder<TextPairBinding5> {
        public ReceiverAddressHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
