/*
 * Shows payment records in a two-tab pager: one list fragment for incoming entries and one for
 * outgoing entries. onCreate builds both fragments and links the pager to the tab strip. Back on
 * the title bar goes through an inline listener that finishes this activity, so the activity's own
 * TitleBarListener methods stay empty. The static launch helper opens the screen by class, with no
 * extras.
 */
package com.pelrotia.zhiqiu.business.wallet.ui;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.wallet.entity.PaySymbolEnum;
import com.pelrotia.zhiqiu.business.wallet.mvp.presenter.WalletMainPresenter;
import com.pelrotia.zhiqiu.business.wallet.ui.fragment.PayRecordsFragment;

import app.wallet.record.view.OrderListItem;
import app.wallet.transfer.pager.TransferPagerAdapter;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.TabPagerBinding;

public class PayRecordsActivity extends BaseMVPActivity<WalletMainPresenter, TabPagerBinding> implements OrderListItem, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivity(PayRecordsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_records;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ViewUtils.finishActivity(PayRecordsActivity.this);
            }
        });

        // A limit of 2 covers both pages, so the pager keeps each record page in its retained
        // range while the user switches tabs.
        binding.pager.setOffscreenPageLimit(2);

        TransferPagerAdapter adapter = new TransferPagerAdapter(getSupportFragmentManager());
        PayRecordsFragment inFragment = new PayRecordsFragment();
        // paySymbol has to be set before the adapter shows the fragment, because the fragment
        // reads its tab title and its type from this field. IN goes in the first tab and OUT in
        // the second.
        inFragment.paySymbol = PaySymbolEnum.IN.value;
        adapter.fragments.add(inFragment);
        PayRecordsFragment outFragment = new PayRecordsFragment();
        outFragment.paySymbol = PaySymbolEnum.OUT.value;
        adapter.fragments.add(outFragment);

        binding.pager.setAdapter(adapter);
        binding.tabs.setViewPager(binding.pager);
        // Calls the tab strip's page-selected handler for page 0, so the strip marks the first
        // tab, incoming records, as current from the start.
        binding.tabs.onPageSelected(0);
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
