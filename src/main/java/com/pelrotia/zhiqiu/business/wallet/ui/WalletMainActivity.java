/*
 * Wallet home screen. On every resume it asks the presenter for wallet data, shows the balance and
 * enables the withdraw button only for a positive balance. A withdraw tap checks the cached
 * account state in a fixed order, identity verification first and Alipay binding second. It then
 * shows a dialog that leads to the missing step or opens the transfer-out screen. The title bar's
 * right button opens a bottom menu that links to payment security, payment records and the
 * withdrawal rules.
 */
package com.pelrotia.zhiqiu.business.wallet.ui;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.wallet.mvp.presenter.WalletMainPresenter;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;

import app.wallet.record.view.OrderListItem;
import app.cache.entity.AppConfigCache;
import app.core.AppConfig;
import app.ui.dialog.BasicAlertDialog;
import app.ui.dialog.BottomDialog;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.databinding2.LinearTextsBinding;
import app.databinding2.WalletCommitBinding3;
import app.common.misc.SessionUtils;
import app.helper.DialogManager;

public class WalletMainActivity extends BaseMVPActivity<WalletMainPresenter, WalletCommitBinding3> implements OrderListItem, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivity(WalletMainActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_main;
    }

    /**
     * Holds the session config cache, read in onCreate. Both withdraw checks read account info
     * through it, so it must be set before any click is handled.
     */
    public AppConfigCache userInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        userInfo = SessionUtils.getConfig().getCache();
        // The activity itself is the title bar listener, so its own onLeftClick and onRightClick
        // below handle back and the more-menu.
        binding.titleBar.setTitleBarListener(this);

        ViewUtils.setClickListener(binding.commitButton, this::onWithdrawClick);
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    public final boolean isIdAuthenticated() {
        // Only the exact value 1 counts as authenticated. Any other value, for example 0, sends
        // the withdraw flow to the verification dialog.
        return userInfo.getAccountInfo().getIdAuthPass() == 1;
    }

    public final boolean hasBoundAlipay() {
        return userInfo.getAccountInfo().hasBindAlipay();
    }

    /**
     * The checks run in order. An unverified user is sent to verification even when Alipay is also
     * unbound. Only a user who passes both checks reaches BalanceTransferOutActivity.
     */
    public void onWithdrawClick(View view) {
        if (!isIdAuthenticated()) {
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
            // The dialog is non-cancelable, so only its buttons close it. The positive button
            // dismisses it and opens identity verification, and the negative button only dismisses
            // it.
            builder.cancelable = false;
            BasicAlertDialog.AlertBuilder newBuilder = DialogManager.applyContent(builder
                    , 2131887308
                    , 2131886217
                    , 2131887306);
            newBuilder.positiveListener = (dialog, which) -> {
                dialog.dismiss();
                AuthVerifyActivity.launch();
            };
            newBuilder.negativeListener = (dialog, which) -> dialog.dismiss();
            DialogManager.showAlert(newBuilder);
        } else if (!hasBoundAlipay()) {
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
            // Same dialog shape as the verification branch, but the positive button leads to
            // Alipay binding instead.
            builder.cancelable = false;
            BasicAlertDialog.AlertBuilder newBuilder = DialogManager.applyContent(builder
                    , 2131886689
                    , 2131886217
                    , 2131886686);
            newBuilder.positiveListener = (dialog, which) -> {
                dialog.dismiss();
                AlipayBindActivity.launch();
            };
            newBuilder.negativeListener = (dialog, which) -> dialog.dismiss();
            DialogManager.showAlert(newBuilder);
        } else {
            BalanceTransferOutActivity.launch();
        }
    }


    public final void setBalanceText(String value) {
        binding.text.setText(value);
    }

    @Override
    public void onLeftClick(View view) {
        ViewUtils.finishActivity(this);
    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume rather than once in onCreate, so the balance and button state are
        // fetched again whenever the user comes back from another wallet screen.
        presenter.getWalletInfo(entity -> {
            // The formatted amount gets a yen sign and a space in front, so the text reads as "¥ "
            // followed by whatever formatMoney returns for the balance.
            setBalanceText("\u00a5 " + CommonUtils.formatMoney(entity.getBalance(), false));
            // A balance of 0 or less disables the button, so a disabled button doesn't deliver
            // taps to onWithdrawClick.
            binding.commitButton.setEnabled(entity.getBalance() > 0);
        });
    }

    /**
     * Opens the withdrawal rules URL in the common web view with an empty title, then closes the
     * menu that triggered it.
     */
    public static void openWebAndDismiss(BottomDialog dialog, View view) {
        CommonWebViewActivity.start(AppConfig.withdrawRulesUrl, "", null);
        dialog.dismiss();
    }

    @Override
    public void onRightClick(View view) {
        View contentView = CommonUtils.inflateLayout(R.layout.layout_wallet_more);
        LinearTextsBinding contentBinding = DataBindingUtil.bind(contentView);
        // If the inflated menu layout can't be bound, the method returns before any dialog is
        // created or shown.
        if (contentBinding == null) return;
        // The dialog is shown before the item listeners are attached. Every item handler dismisses
        // it, and the first item does nothing else.
        BottomDialog menuDialog = BottomDialog.createAndShow(this, contentView);

        ViewUtils.setClickListener(contentBinding.fourthText, v -> {
            PaySafeActivity.launch();
            menuDialog.dismiss();
        });

        ViewUtils.setClickListener(contentBinding.thirdText, v -> {
            PayRecordsActivity.launch();
            menuDialog.dismiss();
        });

        ViewUtils.setClickListener(contentBinding.secondText, v -> openWebAndDismiss(menuDialog, v));
        ViewUtils.setClickListener(contentBinding.firstText, v -> menuDialog.dismiss());
    }

    public void onFloatingButtonClick(View view) {

    }
}
