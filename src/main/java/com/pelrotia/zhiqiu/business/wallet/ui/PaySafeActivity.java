/*
 * Shows a payment-security screen with a title bar that navigates back and a single row that opens
 * the Alipay binding screen. Back goes through an inline TitleBarListener that finishes this
 * activity, so the activity's own listener methods stay empty. The static launch helper opens the
 * screen by class.
 */
package com.pelrotia.zhiqiu.business.wallet.ui;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.wallet.mvp.presenter.WalletMainPresenter;

import app.wallet.record.view.OrderListItem;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.LinearTitleBarBinding;

public class PaySafeActivity extends BaseMVPActivity<WalletMainPresenter, LinearTitleBarBinding> implements OrderListItem, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivity(PaySafeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_safe;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ViewUtils.finishActivity(PaySafeActivity.this);
            }
        });

        // Each tap on the row starts AlipayBindActivity. This screen is not finished here, so
        // returning from binding comes back to it.
        ViewUtils.setClickListener(binding.linearLayout, v -> AlipayBindActivity.launch());
    }

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @Override
    public void onRightClick(View view) {

    }

    public void onFloatingButtonClick(View view) {

    }
}
