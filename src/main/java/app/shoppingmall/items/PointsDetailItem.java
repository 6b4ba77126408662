/*
 * Binds one points-history entry from PointsDetailEntity.ListBean into a TextTripleBinding row:
 * description, formatted time and signed points.
 */
package app.shoppingmall.items;

import android.view.View;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.shoppingMall.entity.PointsDetailEntity;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.MyOrderPresenter;

import app.databinding2.TextTripleBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.util.DateUtils2;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.text.MessageFormat;

/**
 * 积分明细
 *
 */
public class PointsDetailItem extends BasePresenterModel<MyOrderPresenter, PointsDetailItem.PointsDetailHolder> {

    /**
     * Entry shown by this row; bindData reads it on every bind.
     */
    public PointsDetailEntity.ListBean detail;

    public PointsDetailItem(PointsDetailEntity.ListBean detail) {
        this.detail = detail;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        PointsDetailHolder itemViewHolder = (PointsDetailHolder) holder;
        itemViewHolder.binding.largerText.setText(detail.getDesc());
        itemViewHolder.binding.firstText.setText(DateUtils2.formatDate(detail.getTime()));
        // Type 1 gets no prefix and every other type gets a minus sign, so type 1 with 50 points
        // shows 50 and type 2 with 50 points shows -50. If points is a number, MessageFormat
        // applies the locale's grouping, so 1500 can read 1,500.
        itemViewHolder.binding.secondText.setText(MessageFormat.format("{0}{1}", detail.getType() == 1 ? "" : "-", detail.getPoints()));
    }

    @Override
    public @NonNull ViewHolderCreator<PointsDetailHolder> getViewHolderCreator() {
        return PointsDetailHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_points_detail;
    }

    public static class PointsDetailHolder extends BaseViewHolder<TextTripleBinding> {
        public PointsDetailHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
