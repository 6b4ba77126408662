/*
 * Edits the community's notice text. The editor is filled from
 * `CommunityManagerActivity.currentCommunity`. The right title button sends the text to the server
 * as the "notice" field through `CommunityInfoSettingApi`. Only on success does it write the text
 * back into the shared community object and close, so the manager screen can detect the change
 * when it finishes.
 */
package com.pelrotia.zhiqiu.business.setting.activity.community;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.setting.api.CommunityInfoSettingApi;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityAddIntroductionPresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.aspect.SingleClick;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.dialog.titlebar.TitleBarActions;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.EditTitleBaseBinding;
import app.list.presenter.PageView;

public class CommunityAddIntroductionActivity extends BaseMVPActivity<CommunityAddIntroductionPresenter, EditTitleBaseBinding>
        implements PageView, View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_add_introduction;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.editText.setText(CommunityManagerActivity.currentCommunity.getNotice());
        binding.titleBar.setListener(new TitleBarListener() {
            @Override
            public void onTitleClick(View view) {
                // Inside the anonymous listener, `this` is the listener, not the activity.
                TitleBarActions.onTitleClick(this, view);
            }

            @Override
            public void onLeftClick(View view) {
                ViewUtils.finishSafely(CommunityAddIntroductionActivity.this);
            }

            @Override
            public void onRightClick(View view) {
                // The text is captured before the request so the success callback stores exactly
                // the value that was sent.
                String notice = binding.editText.getText().toString();
                CommunityInfoSettingApi api = new CommunityInfoSettingApi(CommunityManagerActivity.currentCommunity.getId(), "notice", notice);
                ApiRequest request = RequestFactory.with(ViewUtils.appContext);
                request.api(api);
                request.request(new ResponseCallback<ResponseData>() {
                    @Override
                    public void onSucceed(ResponseData data) {
                        // Changing the shared object makes it differ from `originalCommunity`,
                        // which is what triggers the refresh in
                        // `CommunityManagerActivity.finishBefore`.
                        CommunityManagerActivity.currentCommunity.setNotice(notice);
                        ViewUtils.finishSafely(CommunityAddIntroductionActivity.this);
                    }
                });
            }
        });
    }

    public static void launch() {
        ViewUtils.startActivityNoExtras(CommunityAddIntroductionActivity.class);
    }

    /**
     * Empty: the title bar listener handles all actions on this screen.
     */
    @SingleClick
    @Override
    public void onClick(View v) {
    }
}
