/*
 * Teen-mode switch screen, driven by a boolean intent extra that says whether the mode is already
 * on. The extra picks the title and right-hand texts and is stored as the title view's tag.
 * onClick reads that tag back to choose between enabling the mode directly and opening password
 * setup. The left text opens the teen-mode rules page in the common web view.
 */
package com.pelrotia.zhiqiu.business.youth_mode.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.youth_mode.mvp.presenter.SwitchTeenagerModePresenter;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;

import app.core.AppConfig;
import app.aspect.SingleClick;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.FourTextTitleBinding;
import app.common.util.AppUtils;

public class SwitchTeenagerModeActivity extends BaseMVPActivity<SwitchTeenagerModePresenter, FourTextTitleBinding> implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_youth_mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ViewUtils.finishActivity(SwitchTeenagerModeActivity.this);
            }
        });
        // A missing extra defaults to false, so the screen then behaves as if the mode were off.
        boolean isTeenagerModeEnable = getIntent().getBooleanExtra("key_youth_model_open", false);
        binding.rightText.setText(ViewUtils.getString(isTeenagerModeEnable ? 2131887336 : 2131887335));
        binding.titleText.setText(ViewUtils.getString(isTeenagerModeEnable ? 2131886727 : 2131887063));
        binding.titleText.setOnClickListener(this);
        // The tag carries the flag to onClick. Here it is always a Boolean, which is what lets the
        // cast in onClick succeed.
        binding.titleText.setTag(isTeenagerModeEnable);
        binding.leftText.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view == binding.titleText) {
            // This is the flag captured in onCreate, not a fresh read of the current mode state.
            if ((boolean) binding.titleText.getTag()) {
                AppUtils.setTeenagerModeEnabled(true);
            } else {
                // 设置密码
                ViewUtils.startActivity(TeenagerModePasswordSettingActivity.class);
            }
        }
        // These are two separate if blocks rather than else-if, but a view can only match one of
        // them.
        if (view == binding.leftText) {
            CommonWebViewActivity.start(AppConfig.teenagersRulesUrl, ViewUtils.getString(2131886412), null);
        }
    }
}
