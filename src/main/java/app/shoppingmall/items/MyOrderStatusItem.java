/*
 * Renders the status block of one order, choosing between two uses of the same TextStatsBinding
 * views depending on whether the goods are virtual. Virtual goods show the plain status name. Only
 * for status 2 do they also show red status text, the redeem code, its copy button and the action
 * layout. Physical goods show black, labelled status text, and once the status equals SHIPPED or
 * FINISH they show the courier company and tracking number. Both paths clear the status text's
 * compound drawables and bind the copy click.
 */
package app.shoppingmall.items;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.MyOrderEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.OrderStateType;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.MyOrderPresenter;

import app.databinding2.TextStatsBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.helper.DialogManager;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

/**
 * 我的订单
 *
 */
public class MyOrderStatusItem extends BasePresenterModel<MyOrderPresenter, MyOrderStatusItem.MyOrderStatusHolder> {

    /**
     * Order this block describes; its goods info must be non-null, because bindData dereferences
     * it without a check.
     */
    public MyOrderEntity.ListBean order;

    public MyOrderStatusItem(MyOrderEntity.ListBean order) {
        this.order = order;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        MyOrderStatusHolder itemViewHolder = (MyOrderStatusHolder) holder;
        // Every view whose visibility either branch changes (firstInfoText, secondInfoText,
        // actionLayout and copyButton) is set in both branches, so a recycled holder keeps no
        // visibility from an earlier order.
        if (order.getGoodsInfo().isVirtual()) {
            itemViewHolder.binding.statusText.setText(OrderStateType.getTypeByState(order.getStatus(),
                    order.getGoodsInfo().isVirtual()).getName());
            // For virtual goods, status 2 is the one case that shows the code line, the action
            // layout and the copy button and colours the status red; every other code hides all
            // three.
            int firstInfoVisibility = order.getStatus() == 2 ? View.VISIBLE : View.GONE;
            itemViewHolder.binding.firstInfoText.setVisibility(firstInfoVisibility);
            VdsAgent.onSetViewVisibility(itemViewHolder.binding.firstInfoText, firstInfoVisibility);
            int actionVisibility = order.getStatus() == 2 ? View.VISIBLE : View.GONE;
            itemViewHolder.binding.actionLayout.setVisibility(actionVisibility);
            VdsAgent.onSetViewVisibility(itemViewHolder.binding.actionLayout, actionVisibility);
            itemViewHolder.binding.statusText.setTextColor(ViewUtils.getColor(
                    order.getStatus() == 2 ? R.color.red_1 : R.color.black));
            //兑换码
            itemViewHolder.binding.firstInfoText.setText(DialogManager.builderWith("兑换码：").append(order.getRedeemCode()).toString());
            int copyVisibility = order.getStatus() == 2 ? View.VISIBLE : View.GONE;
            itemViewHolder.binding.copyButton.setVisibility(copyVisibility);
            VdsAgent.onSetViewVisibility(itemViewHolder.binding.copyButton, copyVisibility);
            // Virtual goods never use the second info line.
            itemViewHolder.binding.secondInfoText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemViewHolder.binding.secondInfoText, View.GONE);
        } else {
                //真实物品针对订单会有物品状态信息，兑换码不展示
            itemViewHolder.binding.copyButton.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemViewHolder.binding.copyButton, View.GONE);
            itemViewHolder.binding.actionLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(itemViewHolder.binding.actionLayout, View.GONE);
            // Physical goods always get black status text, so red from an earlier virtual bind
            // does not carry over.
            itemViewHolder.binding.statusText.setTextColor(ViewUtils.getColor(R.color.black));
            itemViewHolder.binding.statusText.setText(DialogManager.builderWith("订单状态：")
                    .append(OrderStateType.getTypeByState(order.getStatus(),
                            order.getGoodsInfo().isVirtual()).getName()).toString());
            // The courier texts are filled for every status but shown only by the checks below.
            itemViewHolder.binding.firstInfoText.setText(DialogManager.builderWith("快递公司：")
                    .append(order.getExpressCompany()).toString());
            itemViewHolder.binding.secondInfoText.setText(DialogManager.builderWith("快递单号：")
                    .append(order.getExpressNumber()).toString());
            // For example, a status equal to the value of SHIPPED shows both courier lines, while
            // any status other than SHIPPED or FINISH hides them.
            int firstInfoVisibility =
                    order.getStatus() == OrderStateType.SHIPPED.getValue() ||
                        order.getStatus() == OrderStateType.FINISH.getValue() ? View.VISIBLE : View.GONE;
            itemViewHolder.binding.firstInfoText.setVisibility(firstInfoVisibility);
            VdsAgent.onSetViewVisibility(itemViewHolder.binding.firstInfoText, firstInfoVisibility);
            int secondInfoVisibility =
                    order.getStatus() == OrderStateType.SHIPPED.getValue() ||
                        order.getStatus() == OrderStateType.FINISH.getValue() ? View.VISIBLE : View.GONE;
            itemViewHolder.binding.secondInfoText.setVisibility(secondInfoVisibility);
            VdsAgent.onSetViewVisibility(itemViewHolder.binding.secondInfoText, secondInfoVisibility);

        }
        // Runs for both kinds of goods and removes any left, top, right or bottom drawable from
        // the status text.
        itemViewHolder.binding.statusText.setCompoundDrawables(null, null, null, null);

        //复制兑换码
        ViewUtils.setClick(itemViewHolder.binding.copyButton, v -> {
            // Bound in both branches, but the button is visible only for virtual goods with status
            // 2; the code is read from order when tapped.
            ViewUtils.copyToClipboard("label", order.getRedeemCode());
            ToastUtils.show("兑换码已复制到剪切板");
        });
    }

    @Override
    public @NonNull ViewHolderCreator<MyOrderStatusHolder> getViewHolderCreator() {
        return MyOrderStatusHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_order_shipping;
    }

    public static class MyOrderStatusHolder extends BaseViewHolder<TextStatsBinding> {
        public MyOrderStatusHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
