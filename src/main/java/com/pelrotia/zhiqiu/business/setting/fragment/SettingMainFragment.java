/*
 * Builds the top-level settings screen from the setting_main_page preference XML and routes each
 * row tap by its preference key to the app market, logout, a chat screen, the about screen or the
 * youth-mode switch screen. During onCreate it starts an asynchronous red-point fetch; when that
 * returns, it fills in the youth-mode row's status text and makes the row visible. The youth-mode
 * tap reads the same fetched data, so until the fetch has delivered it, tapping that row only
 * reaches the superclass handling.
 */
package com.pelrotia.zhiqiu.business.setting.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;
import com.pelrotia.zhiqiu.business.setting.activity.SettingAboutActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingMainPagePresenter;
import com.pelrotia.zhiqiu.business.youth_mode.activity.SwitchTeenagerModeActivity;
import com.pelrotia.zhiqiu.common.entity.RedPointCountEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.emoji.RedPointCountLoader;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.common.misc.SessionUtils;

public class SettingMainFragment extends BasePreferenceFragment<SettingMainPagePresenter> {

    /**
     * Written only by the fetch callback in onCreate and read by the youth-mode click; it stays
     * null until the response arrives, or if the response carries no data.
     */
    public RedPointCountEntity redPointCount;

    @Override
    public int getResId() {
        return R.xml.setting_main_page;
    }

    @Override
    public int titleId() {
        return R.string.setting;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every fragment creation, and the result is applied later in the callback, not
        // before the screen shows.
        RedPointCountLoader.SingletonHolder.INSTANCE.fetchRedPointCount(new ResponseCallback(){
            @Override
            public void onSucceed(Object object) {
                // Unchecked cast: the callback relies on the loader handing back a ResponseData
                // wrapping a RedPointCountEntity; any other object type would throw
                // ClassCastException here.
                ResponseData<RedPointCountEntity> redPointCountEntityResponseData = (ResponseData<RedPointCountEntity>) object;
                SettingMainFragment.this.redPointCount = redPointCountEntityResponseData.getData();
                if (null != redPointCount) {
                    // The second argument is the enabled label only when adolescent info exists
                    // and reports the mode on; a missing info object or a false flag gives an
                    // empty string, with the third argument supplied alongside it.
                    SettingMainFragment.this.bind("youth_mode", null != redPointCount.getAdolescentModelInfo() && redPointCount.getAdolescentModelInfo().isAdolescentModel() ? "已开启" : "", "未开启");
                    // The row is revealed only after real data arrives, so it never shows a status
                    // that has not been loaded.
                    SettingMainFragment.this.setVisible("youth_mode", true);
                }
            }
        });
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        String key = preference.getKey();
        // Keys with no case here fall straight through to the superclass call below.
        switch (key) {
            case "encourage":
                // Opens this app's page in the app market
                try {
                    Context context = ViewUtils.appContext;
                    // The market URI is built from the application context's package name, so the
                    // listing opened is this app's own.
                    Uri uri = Uri.parse("market://details?id=" + (context != null ? context.getPackageName() : null));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // The start goes through the application context rather than an activity, so
                    // the new-task flag is added.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ViewUtils.startIntent(ViewUtils.appContext, intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.show("您的手机没有安装Android应用市场");
                }
                break;
            case "logout":
                SessionUtils.logout();
                break;
            case "help_and_customer":
                // Opens the chat screen for a fixed id.
                IMChatMsgActivity.launch("100000");
                break;
            case "about_paper_ball":
                SettingAboutActivity.launch();
                break;
            case "youth_mode":
                // If the red-point data or its adolescent info has not arrived, the tap opens
                // nothing.
                if (null != redPointCount && null != redPointCount.getAdolescentModelInfo()) {
                    boolean isOpen = redPointCount.getAdolescentModelInfo().isAdolescentModel();
                    Bundle bundle = new Bundle();
                    // The current on/off state is handed to the switch screen in the bundle under
                    // this key.
                    bundle.putBoolean("key_youth_model_open", isOpen);
                    ViewUtils.startActivity(ViewUtils.appContext, bundle, SwitchTeenagerModeActivity.class, new int[0]);
                }
                break;
        }
        // Every key, handled or not, is still passed on to the superclass.
        return super.onPreferenceTreeClick(preference);
    }
}
