/*
 * Bottom sheet listing report reasons for one report type. initView titles the sheet with the
 * type's name, lets the presenter fill the list and passes a callback that dismisses the sheet and
 * opens ReportActivity with the chosen reason and this dialog's ids. reportType must be set before
 * initView runs, and reportId and reportRoomId before a reason is picked.
 */
package com.pelrotia.zhiqiu.business.report;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.report.entity.ReportType;
import com.pelrotia.zhiqiu.business.report.mvp.presenter.ReportReasonSelectPresenter;

import app.report.reason.listener.ReportReasonListener;
import app.ui.util.ViewUtils;
import app.databinding2.RecyclerTextBinding;

public class ReportReasonSelectDialog extends BaseFullBottomSheetFragment<ReportReasonSelectPresenter, RecyclerTextBinding> implements ReportReasonListener {

    public ReportType reportType;
    public String reportId;
    public String reportRoomId;

    @Override
    public int getLayoutResId() {
        return R.layout.recycler_text;
    }

    @Override
    public boolean draggable() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
        binding.largerSizeText.setText(reportType.name);
        presenter.initRecyclerView(binding.recyclerView);
        presenter.requestReportReason(reportType, bean -> {
            dismiss();
            ReportActivity.start(bean, reportType, reportId, reportRoomId);
        });
    }

    @Override
    public void onReasonSelected(int size) {
        // The list height allows 45 dp per reason plus two extra rows, capped at 500 dp; 5 reasons
        // give 315 dp, while 10 reasons would give 540 and are capped at 500.
        binding.recyclerView.getLayoutParams().height = Math.min(ViewUtils.dpToPx(45F) * (size + 2), ViewUtils.dpToPx(500F));
        binding.recyclerView.requestLayout();
    }
}
