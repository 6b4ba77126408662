/*
 * Renders one pay record row in a recycler list. The item wraps a record, names its layout and
 * holder factory, and bindData copies remark, creation time, status and amount into the holder's
 * binding. Status color follows whether the record is finished, and status shows only for outgoing
 * records. The amount gains a minus sign unless the record is incoming.
 */
package app.wallet.record.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.MyOrderPresenter;
import com.pelrotia.zhiqiu.business.wallet.entity.PayRecordsEntity;
import com.pelrotia.zhiqiu.business.wallet.entity.PaySymbolEnum;

import app.ui.util.ViewUtils;
import app.databinding2.StatsTextBinding2;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;
import app.recycler.BaseAdapter.ViewHolderCreator;

import java.text.MessageFormat;

public class PayRecordItem extends BasePresenterModel<MyOrderPresenter, PayRecordItem.PayRecordViewHolder> {

    public PayRecordsEntity.ListBean record;

    public PayRecordItem(PayRecordsEntity.ListBean entity) {
        record = entity;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        // The cast holds because the holder comes from getViewHolderCreator.
        StatsTextBinding2 binding2 = ((PayRecordViewHolder) holder).binding;
        // 备注
        binding2.countOne.setText(record.getRemark());
        // 时间
        binding2.titleText.setText(record.getCreated_at());
        // 状态
        binding2.subtitleText.setText(record.getStatus());
        binding2.subtitleText.setTextColor(ViewUtils.getColor(record.isFinish() ? R.color.color_00D01C : R.color.FC7E7C));
        // The enum value's equals is called with the symbol, so a null symbol matches neither OUT
        // nor IN: status is hidden and the amount gets a minus sign.
        int visibility = PaySymbolEnum.OUT.value.equals(record.getSymbol()) ? View.VISIBLE : View.GONE;
        binding2.subtitleText.setVisibility(visibility);
        // Reports the visibility change to the analytics agent as well.
        VdsAgent.onSetViewVisibility(binding2.subtitleText, visibility);
        // E.g. if formatMoney returns 12.50, an IN record shows 12.50元 and any other symbol shows
        // -12.50元.
        String countTwo = MessageFormat.format("{0}{1}元", PaySymbolEnum.IN.value.equals(record.getSymbol()) ? "" : "-",
                ViewUtils.formatMoney(record.getMoney(), false));
        binding2.countTwo.setText(countTwo);
    }

    @NonNull
    @Override
    public ViewHolderCreator<PayRecordViewHolder> getViewHolderCreator() {
        return PayRecordViewHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_stats_text_2;
    }


    public static class PayRecordViewHolder extends BaseViewHolder<StatsTextBinding2> {
        public PayRecordViewHolder(View itemView) {
            super(itemView);
        }
    }
}
