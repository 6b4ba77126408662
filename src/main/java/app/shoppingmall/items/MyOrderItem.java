/*
 * Builds one row of an order list from a MyOrderEntity.ListBean. It writes the date, status, goods
 * name, quantity, points, redeem code and first goods image into a StatsGridBinding holder. The
 * showActions flag decides whether the status, the delete trigger, the likeCountText view and the
 * redeem-code panel appear, and whether a row tap goes to order details. The copy and delete
 * clicks are rebound on every bind, and a deletion is reported back through the inherited
 * MyOrderPresenter.
 */
package app.shoppingmall.items;

import android.view.View;

import androidx.annotation.NonNull;

import cn.com.chinatelecom.account.sdk.R;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.MyOrderEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.OrderStateType;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.MyOrderPresenter;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.OrderDetailActivity;

import app.common.util.AppUtils;
import app.databinding2.StatsGridBinding;
import app.image.ImageLoader;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.util.DateUtils2;
import app.util.ToastUtils;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.text.MessageFormat;

/**
 * 我的订单
 *
 */
public class MyOrderItem extends BasePresenterModel<MyOrderPresenter, MyOrderItem.MyOrderItemHolder> {

    /**
     * Order shown by this row; the bind and every click handler read it at the moment they run.
     */
    public MyOrderEntity.ListBean order;
    /**
     * When false, the status, action views and redeem panel are hidden and a row tap does nothing.
     */
    public boolean showActions;

    public MyOrderItem(MyOrderEntity.ListBean order, boolean showActions) {
        this.order = order;
        this.showActions = showActions;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        // The cast holds because getViewHolderCreator builds MyOrderItemHolder instances for this
        // item.
        MyOrderItemHolder itemViewHolder = (MyOrderItemHolder) holder;
        // Without goods info the row is cleared and its clicks do nothing.
        if (order.getGoodsInfo() == null) {
            itemViewHolder.binding.followCountText.setText(null);
            itemViewHolder.binding.scoreText.setText(null);
            itemViewHolder.binding.collectCountText.setText(null);
            itemViewHolder.binding.postCountText.setText(null);
            itemViewHolder.binding.visitCountText.setText(null);
            itemViewHolder.binding.nameText.setText(null);
            itemViewHolder.binding.imageView.setImageDrawable(null);
            itemViewHolder.itemView.setOnClickListener(null);
            itemViewHolder.binding.fansCountText.setOnClickListener(null);
            itemViewHolder.binding.timeText.setOnClickListener(null);
            return;
        }
        itemViewHolder.binding.followCountText.setText(DateUtils2.formatDate(order.getTime()));
        itemViewHolder.binding.scoreText.setText(OrderStateType.getTypeByState(order.getStatus(),
                order.getGoodsInfo().isVirtual()).getName());
        // Status code 2 turns the status text red; every other code leaves it black.
        itemViewHolder.binding.scoreText.setTextColor(
                ViewUtils.getColor(order.getStatus() == 2 ?
                        R.color.red_1 :
                        R.color.black));

        //商品名称
        itemViewHolder.binding.collectCountText.setText(order.getGoodsInfo().getName());
        // MessageFormat fills the placeholder with the count, so a quantity of 3 shows as x3.
        itemViewHolder.binding.postCountText.setText(MessageFormat.format("x{0}", order.getNum()));
        itemViewHolder.binding.visitCountText.setText(order.getGoodsInfo().getPoints());

        int scoreVisibility = showActions ? View.VISIBLE : View.GONE;
        itemViewHolder.binding.scoreText.setVisibility(scoreVisibility);
        VdsAgent.onSetViewVisibility(itemViewHolder.binding.scoreText, scoreVisibility);
        // This view carries the delete click bound below; it appears only on rows with actions
        // whose status equals the value of OrderStateType.FINISH.
        int fansCountVisibility = showActions && order.getStatus()
                == OrderStateType.FINISH.getValue() ? View.VISIBLE : View.GONE;
        itemViewHolder.binding.fansCountText.setVisibility(fansCountVisibility);
        VdsAgent.onSetViewVisibility(itemViewHolder.binding.fansCountText, fansCountVisibility);
        int likeCountVisibility = showActions ? View.VISIBLE : View.GONE;
        itemViewHolder.binding.likeCountText.setVisibility(likeCountVisibility);
        VdsAgent.onSetViewVisibility(itemViewHolder.binding.likeCountText, likeCountVisibility);
        // The redeem-code panel needs all three conditions: with showActions true, virtual goods
        // and status 2 it is VISIBLE, and if any one fails it is GONE.
        int infoVisibility = showActions
                && order.getGoodsInfo().isVirtual()
                && order.getStatus() == 2
                ? View.VISIBLE : View.GONE;
        itemViewHolder.binding.infoLayout.setVisibility(infoVisibility);
        VdsAgent.onSetViewVisibility(itemViewHolder.binding.infoLayout, infoVisibility);
        itemViewHolder.binding.nameText.setText(MessageFormat.format("兑换码：{0}", order.getRedeemCode()));
        //复制兑换码
        ViewUtils.setClick(itemViewHolder.binding.timeText, v -> {
            // Copies the redeem code under the fixed clip label "label" and confirms with a toast;
            // the code is read when tapped, not when bound.
            ViewUtils.copyToClipboard("label", order.getRedeemCode());
            ToastUtils.show("兑换码已复制到剪切板");
        });

        // Only the first image is loaded; with a null or empty image list the image view is not
        // touched on this bind.
        if (order.getGoodsInfo() != null
                && order.getGoodsInfo().getImages() != null && order.getGoodsInfo().getImages().size() > 0) {
            ImageLoader.loadCircleBitmap(11, itemViewHolder.binding.imageView, order.getGoodsInfo().getImages().get(0));
        }

        // The listener is attached even without actions, so a tap reaches it but does nothing when
        // showActions is false.
        ViewUtils.setClick(itemViewHolder.itemView, v -> {
            if (showActions) {
                //订单详情
                OrderDetailActivity.launchWithOrder(order);
            }
        });

        // AppUtils.confirmDelete receives the order id and a callback; the presenter hears of the
        // deletion only through that callback, so presenter must be set before the tap.
        ViewUtils.setClick(itemViewHolder.binding.fansCountText, v -> AppUtils.confirmDelete(order.getId(), v1 -> {
            presenter.onOrderDeleted(order.getId());
        }));
    }

    @Override
    public @NonNull ViewHolderCreator<MyOrderItemHolder> getViewHolderCreator() {
        return MyOrderItemHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_order_cell;
    }

    public static class MyOrderItemHolder extends BaseViewHolder<StatsGridBinding> {
        public MyOrderItemHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
