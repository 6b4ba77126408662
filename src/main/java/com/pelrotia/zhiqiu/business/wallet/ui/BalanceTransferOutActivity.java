/*
 * Withdrawal screen that moves wallet balance to the bound Alipay account. startLoadData fetches
 * wallet info, shows the balance, stores it in balance and lets a tap on titleText fill in the
 * full amount. The input watcher trims extra decimals and enables the commit button only for a
 * valid amount within the balance. The button opens a confirmation dialog, and its positive button
 * converts the text from yuan to cents and calls signWithdraw.
 */
package com.pelrotia.zhiqiu.business.wallet.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.wallet.mvp.presenter.WalletMainPresenter;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;

import app.wallet.record.view.OrderListItem;
import app.wallet.transfer.WithdrawCallback;
import app.core.AppConfig;
import app.ui.dialog.BasicAlertDialog;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.WalletEditBinding;
import app.common.misc.SessionUtils;
import app.helper.DialogManager;

import java.text.MessageFormat;

/**
 *        余额提现，转出
 */
public class BalanceTransferOutActivity extends BaseMVPActivity<WalletMainPresenter, WalletEditBinding>
        implements OrderListItem, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivity(BalanceTransferOutActivity.class);
    }

    /**
     * The balance is in cents, as the check against balance / 100.0 shows. It stays 0 until wallet
     * info arrives, so no amount passes isSubmitable before then.
     */
    public int balance;

    public void onWithdrawClick(View v) {
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
        builder.setTitle(2131886762);
        builder.setNegativeText(2131886217).setPositiveText(2131886257);
        builder.cancelable = false;
        builder.negativeListener = (dialog, buttonType) -> dialog.dismiss();
        builder.positiveListener = this::onWithdrawConfirmed;
        DialogManager.show(builder);
    }

    public void onWithdrawConfirmed(BasicAlertDialog dialog, BasicAlertDialog.ButtonType buttonType) {
        dialog.dismiss();
        if (binding.inputView.getText() == null) {
            return;
        }
        // The input is in yuan with at most two decimals. For example, "17.3" becomes 1730 cents:
        // the float product 1729.9998 is rounded to the nearest cent.
        float amount = Float.parseFloat(binding.inputView.getText().toString());
        int money = Math.round(amount * 100);
        presenter.signWithdraw(money, new WithdrawCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the unbind screens, this activity is its own title bar listener, so onLeftClick
        // and onRightClick below handle the title bar buttons.
        binding.titleBar.setTitleBarListener(this);
        binding.commitButton.setEnabled(false);

        binding.text2.setText(MessageFormat.format("支付宝账户  ({0})", SessionUtils.getConfig().getCache().getAccountInfo().getAliNickname()));
        binding.inputView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.inputView.getText() == null) {
                    return;
                }
                String temp = s.toString();

                //判断是否有"."
                int posDot = temp.indexOf(".");
                // For "1.234", posDot is 1 and the fraction has 3 digits, so delete(4, 5) drops
                // the final 4 and leaves "1.23". Changing s here calls this method again, so a
                // longer fraction loses one digit per call until two remain. A leading dot, where
                // posDot is 0, is not trimmed.
                if (posDot > 0) {
                    //当前不是首位
                    if (temp.length() - posDot - 1 > 2) {
                        //超过两位
                        s.delete(posDot+3, posDot+4);
                    }
                }

                String string = binding.inputView.getText().toString();
                binding.commitButton.setEnabled(isSubmitable(string));
            }

            // The pattern accepts "12", "12.3", "0" and "0.5" but refuses "012", "1." and ".5";
            // "0" then fails the > 0 test. With a balance of 1234, the largest accepted amount is
            // 12.34.
            boolean isSubmitable(String string) {
                return !TextUtils.isEmpty(binding.inputView.getText().toString()) && string.matches("(^[1-9](\\d+)?(\\.\\d{1,2})?$)|(^0$)|(^\\d\\.\\d{1,2}$)") &&
                        Double.parseDouble(string) > 0 && Double.parseDouble(string) <= (balance / 100.0 );
            }
        });

        ViewUtils.setClickListener(binding.commitButton, this::onWithdrawClick);
    }

    @Override
    public void onLeftClick(View v) {
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onRightClick(View v) {
        // Opens the withdraw rules page in the in-app web view.
        CommonWebViewActivity.start(AppConfig.withdrawRulesUrl, "", null);
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        presenter.getWalletInfo((entity)->{
            binding.text1.setText(MessageFormat.format("奖金余额¥{0}", ViewUtils.formatMoney( entity.getBalance(),false)));
            balance = entity.getBalance();
            // The handler keeps this reply's entity, so a tap fills in the balance from the fetch
            // that set the handler up.
            ViewUtils.setClickListener(binding.titleText, v -> {
                binding.inputView.setText(ViewUtils.formatMoney(entity.getBalance(), false));
                if (binding.inputView.getText() == null) {
                    return;
                }
                // Moves the cursor to the end of the filled-in amount.
                binding.inputView.setSelection(binding.inputView.getText().toString().length());
            });
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_transfer_out;
    }

    public void onFloatingButtonClick(View view) {}

    @Override
    public void onTitleClick(View view) {}
}
