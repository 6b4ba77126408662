/*
 * Second step of the Alipay unbind flow: a screen whose title bar left button closes it and whose
 * linearLayout row opens AlipayUnbindStep3Activity when tapped.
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
import app.databinding2.TitleBarLayoutBinding;

/**
 *       解绑流程第二步
 */
public class AlipayUnbindStep2Activity extends BaseMVPActivity<WalletMainPresenter, TitleBarLayoutBinding>
        implements OrderListItem, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivity(AlipayUnbindStep2Activity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The left click on the title bar only closes this screen.
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ViewUtils.finishActivity(AlipayUnbindStep2Activity.this);
            }
        });

        // This step sends no request; the unbind request is made from step three.
        ViewUtils.setClickListener(binding.linearLayout, (v)->{
            AlipayUnbindStep3Activity.launch();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_unbind_step2;
    }

    public void onFloatingButtonClick(View view) {}

    @Override
    public void onLeftClick(View view) {}

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}
}
