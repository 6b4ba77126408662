/*
 * Shows the user's Alipay binding and starts either the bind or the unbind flow. onCreate reads
 * the cached account info, fills the button, title and hint according to whether an account is
 * bound, and wires the button to onBindAlipayClick. Binding goes through Alipay authorization and
 * then the presenter's bindAlipay, and it updates and saves the cached account before opening the
 * wallet screen. Unbinding hands off to AlipayUnbindStep2Activity.
 */
package com.pelrotia.zhiqiu.business.wallet.ui;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;
import com.pelrotia.zhiqiu.business.wallet.mvp.presenter.WalletMainPresenter;

import app.wallet.record.view.OrderListItem;
import app.cache.entity.AppConfigCache;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.WalletCommitBinding5;
import app.common.misc.SessionUtils;
import auth.alipay.AlipayAuthHelper;

import java.text.MessageFormat;

/**
 *  支付宝绑定页面
 */
public class AlipayBindActivity extends BaseMVPActivity<WalletMainPresenter, WalletCommitBinding5>
        implements OrderListItem, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivity(AlipayBindActivity.class);
    }

    public AppConfigCache userInfoManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must be set before isAlipayBound is first called below, because that method reads
        // it.
        userInfoManager = SessionUtils.getConfig().getCache();

        //修改按钮显示文字
        binding.commitButton.setText(ViewUtils.getString(isAlipayBound() ? 2131887291 : 2131886686));

        if (isAlipayBound()) {
            binding.amountText.setText(ViewUtils.getString(2131886883));
            binding.hintText.setText(MessageFormat.format("支付宝帐号:\n\n{0}", userInfoManager.getAccountInfo().getAliNickname()));
        } else {
            binding.amountText.setText(ViewUtils.getString(2131886688));
            binding.hintText.setText(ViewUtils.getString(2131886687));
        }

        ViewUtils.setClickListener(binding.commitButton, this::onBindAlipayClick);
        // The title bar gets its own listener, whose left click closes this screen.
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ViewUtils.finishActivity(AlipayBindActivity.this);
            }
        });
    }

    /**
     * @return 获取是否当前用户是否已经绑定支付宝
     */
    public final boolean isAlipayBound() {
        return userInfoManager.getAccountInfo().hasBindAlipay();
    }

    public void onBindAlipayClick(View view) {
        if (isAlipayBound()) {
            AlipayUnbindStep2Activity.launch();
        } else {
            // The auth code from Alipay authorization is sent to the server, and the cache is
            // updated only when bindAlipay succeeds.
            AlipayAuthHelper.SingletonHolder.INSTANCE.authorize(this, (authCode, authState) -> {
                presenter.bindAlipay(authCode, entity -> {
                    // The returned id and nickname are written into the cached account and saved,
                    // so isAlipayBound and the nickname text reflect the new account the next time
                    // this screen is created.
                    AccountInfoEntity accountInfo = userInfoManager.getAccountInfo();
                    accountInfo.setAliUserId(entity.getAliUserId());
                    accountInfo.setAliNickname(entity.getAliNickname());
                    userInfoManager.saveSettings();

                    ToastUtils.showToast("绑定成功");
                    WalletMainActivity.launch();
                });
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    public void onFloatingButtonClick(View view) {}

    @Override
    public void onLeftClick(View view) {}

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}
}
