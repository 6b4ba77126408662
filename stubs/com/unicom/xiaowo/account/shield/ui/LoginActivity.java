// Stand-in for China Unicom one-click login SDK com.unicom.xiaowo.account.shield (not served by Maven Central): the auth page (masked number, agreement box, login and switch buttons), built in code.
package com.unicom.xiaowo.account.shield.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.xiaowo.account.shield.LoginThemeConfig;
import com.unicom.xiaowo.account.shield.core.LoginManager;
import com.unicom.xiaowo.account.shield.core.ThemeConfigHolder;
import com.unicom.xiaowo.account.shield.utils.Logger;

import java.util.HashMap;

public class LoginActivity extends Activity {

    public Context mContext;
    public LoginThemeConfig mLoginThemeConfig;
    public CheckBox mCb_check;
    public TextView mTv_agree;
    public TextView mTv_switch;
    public View mSubmitLayout;
    public UnicomLoadingView mLoadingView;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Of the theme, this stub page applies only the number size and colour, the login button text,
     * the switch text and hiding, the initial checkbox state and the privacy text. The SDK's page
     * also lays out the nav bar, logo, background, offsets and the other colours and sizes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mLoginThemeConfig = ThemeConfigHolder.getInstance().getThemeConfig();
        LoginManager.getInstance().setLoginCallback(new FinishCallback(this));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView number = new TextView(this);
        number.setText(LoginManager.getInstance().getMaskedNumber());
        number.setTextSize(mLoginThemeConfig.getNumberSize());
        number.setTextColor(mLoginThemeConfig.getNumberColor());
        root.addView(number);

        TextView submit = new TextView(this);
        submit.setText(mLoginThemeConfig.getLogBtnText());
        submit.setGravity(Gravity.CENTER);
        submit.setOnClickListener(new QuickLoginClickListener(this));
        mSubmitLayout = submit;
        root.addView(submit);

        mLoadingView = new UnicomLoadingView(this);
        mLoadingView.setVisibility(View.INVISIBLE);
        root.addView(mLoadingView);

        mTv_switch = new TextView(this);
        mTv_switch.setText(mLoginThemeConfig.getSwitchText());
        mTv_switch.setVisibility(mLoginThemeConfig.isSwitchHidden() ? View.GONE : View.VISIBLE);
        mTv_switch.setOnClickListener(new LoginUploadClickListener(this));
        root.addView(mTv_switch);

        LinearLayout privacy = new LinearLayout(this);
        mCb_check = new CheckBox(this);
        mCb_check.setChecked(mLoginThemeConfig.isPrivacyState());
        mCb_check.setOnCheckedChangeListener(new CheckedChangeListener(this));
        privacy.addView(mCb_check);
        mTv_agree = new TextView(this);
        mTv_agree.setText(privacyText());
        privacy.addView(mTv_agree);
        root.addView(privacy);

        HashMap<String, com.unicom.xiaowo.account.shield.LoginRegisterViewConfig> configs =
                new HashMap<>(LoginManager.getInstance().registerViews);
        for (String key : configs.keySet()) {
            View custom = configs.get(key).getView();
            if (custom != null && custom.getParent() == null) {
                custom.setOnClickListener(new CustomViewClickListener(this, configs, key, this));
                root.addView(custom);
            }
        }
        setContentView(root);
    }

    private String privacyText() {
        StringBuilder sb = new StringBuilder();
        append(sb, mLoginThemeConfig.getPrivacyTextStart());
        append(sb, mLoginThemeConfig.getClauseName());
        append(sb, mLoginThemeConfig.getClauseNameTwo());
        append(sb, mLoginThemeConfig.getPrivacyTextEnd());
        return sb.toString();
    }

    private static void append(StringBuilder sb, String s) {
        if (s != null) {
            sb.append(s);
        }
    }

    public void quickLogin(Context context) {
        uiHandler.post(new LoadingStartTask(this));
        LoginManager.getInstance().quickLogin();
        uiHandler.post(new LoadingStopTask(this));
    }

    public void uploadLog(Context context, String eventCode) {
        Logger.info("event " + eventCode);
    }

    @Override
    public void onBackPressed() {
        LoginManager.getInstance().onCancel();
        super.onBackPressed();
    }
}
