/*
 * Lists payment records for one direction. paySymbol is set by the hosting activity before display
 * and decides both the tab title and the type this fragment reports. Each start of loading calls
 * the base class first and then asks the presenter for data with an empty argument.
 */
package com.pelrotia.zhiqiu.business.wallet.ui.fragment;

import com.pelrotia.zhiqiu.business.wallet.entity.PaySymbolEnum;
import com.pelrotia.zhiqiu.business.wallet.mvp.presenter.PayRecordsFragPresenter;
import com.pelrotia.zhiqiu.common.simplepage.fragment.BaseSimpleListFragment;

import app.wallet.record.view.OrderTypeItem;

public class PayRecordsFragment extends BaseSimpleListFragment<PayRecordsFragPresenter> implements OrderTypeItem {

    public String paySymbol;

    @Override
    public String title() {
        // Any value other than the IN symbol, including null, gets the outgoing title.
        return PaySymbolEnum.IN.value.equals(paySymbol) ? "收入" : "支出";
    }

    @Override
    public String getType() {
        return paySymbol;
    }

    @Override
    public void startLoadData() {
        super.startLoadData();

        presenter.loadData("");
    }

}
