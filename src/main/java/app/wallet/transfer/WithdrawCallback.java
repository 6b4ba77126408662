/*
 * Success handler for a withdrawal from the balance transfer screen: takes no payload, shows a
 * confirmation toast and then finishes the activity it was built with.
 */
package app.wallet.transfer;

import com.pelrotia.zhiqiu.business.wallet.ui.BalanceTransferOutActivity;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

public class WithdrawCallback implements SingleCallback<Void> {

    public final BalanceTransferOutActivity activity;

    public WithdrawCallback(BalanceTransferOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Void data) {
        ToastUtils.show("提现成功，请注意查收");
        ViewUtils.finishActivity(activity);
    }
}
