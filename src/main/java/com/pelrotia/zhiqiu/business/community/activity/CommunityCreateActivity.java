/*
 * A title-bar page using the CommunitySquarePresenter. launch starts it without extras, so
 * onCreate reads nothing from the intent. It wires two actions: tapping largerSizeText opens an IM
 * chat for the fixed id "100000", and the left title view finishes the page.
 */
package com.pelrotia.zhiqiu.business.community.activity;

import android.os.Bundle;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunitySquarePresenter;
import com.pelrotia.zhiqiu.business.im.IMChatMsgActivity;

import app.ui.util.ViewUtils;
import app.databinding2.TextTitleBarBinding;

public class CommunityCreateActivity extends BaseMVPActivity<CommunitySquarePresenter, TextTitleBarBinding> {

    public static void launch() {
        ViewUtils.launch(CommunityCreateActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewUtils.setClickListener(binding.largerSizeText, v -> {
            IMChatMsgActivity.launch("100000");
        });

        ViewUtils.setClickListener(binding.titleBar.getLeftView(), v -> {
            ViewUtils.finishActivity(this);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_create;
    }
}
