/*
 * Third step of the Alipay unbind flow: the user types a value into editText, and the commit
 * button sends it to the presenter's unbindAlipay. The button stays disabled while the text is
 * empty. On success, onUnbindSuccess clears the cached Alipay id and nickname, saves them and
 * opens the wallet screen.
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

import app.wallet.record.view.OrderListItem;
import app.cache.entity.AppConfigCache;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.databinding2.WalletCommitBinding2;
import app.common.misc.SessionUtils;

/**
 *  解绑流程第三步
 */
public class AlipayUnbindStep3Activity extends BaseMVPActivity<WalletMainPresenter, WalletCommitBinding2>
        implements OrderListItem, TitleBarListener {

    public static void launch() {
        ViewUtils.startActivity(AlipayUnbindStep3Activity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The button starts disabled because the watcher runs only once the text changes.
        binding.commitButton.setEnabled(false);
        ViewUtils.setClickListener(binding.commitButton, (v)->{
            // The typed text is passed as the authCode argument, and a failed request leaves this
            // screen as it is.
            presenter.unbindAlipay(binding.editText.getText().toString(),
                    AlipayUnbindStep3Activity::onUnbindSuccess);
        });
        binding.editText.addTextChangedListener(textWatcher);
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ViewUtils.finishActivity(AlipayUnbindStep3Activity.this);
            }
        });
    }


    /**
     * It is static so it can serve as a method-reference callback, and it reaches the cached
     * account only through SessionUtils, not through this activity.
     */
    public static void onUnbindSuccess(Void result) {
        AppConfigCache userInfoManager = SessionUtils.getConfig().getCache();
        // Both fields are set to empty strings rather than null.
        userInfoManager.accountInfo.setAliNickname("");
        userInfoManager.accountInfo.setAliUserId("");
        userInfoManager.saveSettings();
        ToastUtils.showToast("解绑成功");
        WalletMainActivity.launch();
    }

    /**
     * The watcher is created with the activity but reads binding only when the text changes, which
     * is after onCreate has set binding.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            // Text made only of spaces counts as non-empty here.
            binding.commitButton.setEnabled(!(TextUtils.isEmpty(binding.editText.getText().toString())));
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth_verify_unbind_alipay;
    }

    public void onFloatingButtonClick(View view) {}

    @Override
    public void onLeftClick(View view) {}

    @Override
    public void onRightClick(View view) {}

    @Override
    public void onTitleClick(View view) {}
}
