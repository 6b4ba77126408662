/*
 * Shows the saved-draft list screen: the layout's title bar back view closes the activity, and the
 * presenter fills the layout's recycler view with draft cards taken from its draft cache.
 */
package com.pelrotia.zhiqiu.business.tools.activity;

import android.os.Bundle;

import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.tools.mvp.presenter.DraftBoxPresenter;

import shared.app.core.mvp.base.LayoutProvider;
import app.util.UiUtils;
import lib.app.core.databinding.ActivityDraftBoxPageBinding;
import app.client.core.common.util.CommonUtils;

public class DraftBoxPageActivity extends BaseMVPActivity<DraftBoxPresenter, ActivityDraftBoxPageBinding>
        implements LayoutProvider {

    /**
     * Opens the screen with no extras, so the list content depends only on the presenter's draft
     * cache.
     */
    public static void start() {
        UiUtils.startActivity(DraftBoxPageActivity.class);
    }

    @Override
    public int getLayoutId() {
        return com.pelrotia.zhiqiu.R.layout.activity_draft_box_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonUtils.setClickListener(binding.titleBar.getLeftView(), view -> UiUtils.finishActivity(this));
        presenter.bindDraftBoxDataModels(binding.recyclerView);
    }
}
