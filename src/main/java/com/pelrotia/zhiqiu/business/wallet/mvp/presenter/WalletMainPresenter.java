/*
 * Wraps the wallet requests: wallet info, withdrawal, and binding or unbinding an Alipay account.
 * Each method builds its API object and runs it through RequestFactory, bound to this presenter.
 * On success it hands the result to the caller's SingleCallback, and a failure never reaches that
 * callback. Only signWithdraw touches the view, showing a loading dialog while its request runs.
 */
package com.pelrotia.zhiqiu.business.wallet.mvp.presenter;

import com.pelrotia.zhiqiu.business.wallet.api.AlipayBindApi;
import com.pelrotia.zhiqiu.business.wallet.api.AlipayUnbindApi;
import com.pelrotia.zhiqiu.business.wallet.api.WalletInfoApi;
import com.pelrotia.zhiqiu.business.wallet.api.WithdrawApi;
import com.pelrotia.zhiqiu.business.wallet.entity.AlipayBindEntity;
import com.pelrotia.zhiqiu.business.wallet.entity.WalletInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.wallet.record.view.OrderListItem;
import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.list.presenter.BasePresenter;

public class WalletMainPresenter extends BasePresenter<OrderListItem> {
    /**
     * 获取钱包信息
     */
    public void getWalletInfo(SingleCallback<WalletInfoEntity> callback) {
        // The callback runs only when both the reply and its data are non-null; otherwise the
        // caller hears nothing.
        RequestFactory.requestFor(this)
                .setApi(new WalletInfoApi())
                .execute(new ResponseCallback<ResponseData<WalletInfoEntity>>(true) {
                    @Override
                    public void onSucceed(ResponseData<WalletInfoEntity> responseData) {
                        if (responseData != null && responseData.getData() != null) {
                            callback.accept(responseData.getData());
                        }
                    }
                });
    }


    /**
     * 提现
     */
    public void signWithdraw(int money, SingleCallback<Void> callback) {
        // money is in cents, as BalanceTransferOutActivity converts it. With no view attached, no
        // request is sent at all.
        if (view == null) {
            return;
        }
        view.showLoadingProgressDialog();
        RequestFactory.requestFor(this)
                .setApi(new WithdrawApi(money))
                .execute(new ResponseCallback<ResponseData<Object>>(true) {

                    @Override
                    public void onFail(Exception exception) {
                        super.onFail(exception);
                        // The view may have detached while the request ran, so it is checked again
                        // before the dialog is dismissed.
                        if (view == null) {
                            return;
                        }
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onSucceed(ResponseData<Object> responseData) {
                        // The caller is told of success before the view check, so the callback
                        // runs even after the view has gone.
                        callback.accept(null);
                        if (view == null) {
                            return;
                        }
                        view.dismissLoadingDialog();
                    }
                });
    }

    /**
     * 授权完成，绑定该支付宝账号
     */
    public void bindAlipay(String authCode, SingleCallback<AlipayBindEntity> callback) {
        RequestFactory.requestFor(this)
                .setApi(new AlipayBindApi(authCode))
                .execute(new ResponseCallback<ResponseData<AlipayBindEntity>>(true) {
                    @Override
                    public void onSucceed(ResponseData<AlipayBindEntity> responseData) {
                        callback.accept(responseData.getData());
                    }
                });
    }

    /**
     * 支付宝解绑
     */
    public void unbindAlipay(String authCode, SingleCallback<Void> callback) {
        // authCode here is whatever the user typed in AlipayUnbindStep3Activity. The reply carries
        // no data the caller needs, so the callback gets null.
        RequestFactory.requestFor(this)
                .setApi(new AlipayUnbindApi(authCode))
                .execute(new ResponseCallback<ResponseData<Object>>(true) {
                    @Override
                    public void onSucceed(ResponseData<Object> responseData) {
                        callback.accept(null);
                    }
                });
    }


}
