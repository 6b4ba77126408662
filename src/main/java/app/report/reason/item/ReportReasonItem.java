/*
 * Row model for one report reason that shows the reason's name. When tapped, it passes that reason
 * to the callback supplied at construction. It extends ListItem and supplies its own binding,
 * layout and holder creator.
 */
package app.report.reason.item;

import android.view.View;

import androidx.annotation.NonNull;

import app.recycler.BaseAdapter;
import app.recycler.ListItem;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.report.entity.ReportReasonEntity;

import app.core.SingleCallback;
import app.databinding2.ImageTextPairBinding;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;

public class ReportReasonItem extends ListItem<ReportReasonItem.ReportReasonViewHolder> {
    public ReportReasonEntity.ReasonBean reason;
    public SingleCallback<ReportReasonEntity.ReasonBean> callback;

    public ReportReasonItem(ReportReasonEntity.ReasonBean reason, SingleCallback<ReportReasonEntity.ReasonBean> callback) {
        this.reason = reason;
        this.callback = callback;
    }

    @Override
    public void bindData(@NonNull ReportReasonViewHolder holder) {
        holder.binding.textSecond.setText(reason.getName());

        // Passing the reason itself rather than a position lets the receiver act on it without
        // looking it up. The callback field is read when the tap happens.
        ViewUtils.setClickListener(holder.itemView, v -> callback.accept(reason));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_report_reson;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ReportReasonViewHolder> getViewHolderCreator() {
        return ReportReasonViewHolder::new;
    }

    public static class ReportReasonViewHolder extends BaseViewHolder<ImageTextPairBinding> {
        public ReportReasonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
