/*
 * Main points mall screen: a vertical list whose models come from ShoppingMallMainPresenter, with
 * a back button and a rules button in the title bar. The presenter can ask it through
 * onIndexChanged to scroll to a section. Each resume asks the presenter to update task status, and
 * MyOrderActivity returns here on back.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.ShoppingMallMainPresenter;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;

import app.core.AppConfig;
import app.ui.refresh.ListDividerDecoration;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.databinding2.RecyclerTitleBinding5;
import app.main.module.business.shop.ui.view.ItemListener;
import app.common.util.AppUtils;

/**
 * 积分商城
 */
public class ShoppingMallMainActivity extends BaseMVPActivity<ShoppingMallMainPresenter, RecyclerTitleBinding5> implements ItemListener {



    /**
     * Opens the rules page in the in-app web view. The unused view parameter lets it serve as a
     * click handler through a method reference.
     */
    public static void openShoppingRules(final View view) {

        final String url = AppConfig.shoppingRulesUrl;

        CommonWebViewActivity.start("https://mall.example/genz/shoppingRules", "", null);
    }

    public static void launch() {
        ViewUtils.startActivity(ShoppingMallMainActivity.class);
    }

    @Override
    public void onIndexChanged(final int viewType) {
        // viewType is used as the adapter position to scroll to. The scroll is posted to the list
        // with a 50 ms delay, so it runs on the UI thread after the current work instead of at
        // once.
        binding.recyclerView.postDelayed(() -> AppUtils.scrollToPosition(binding.recyclerView, viewType), 50);
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.bindClick(binding.titleBar.getLeftView(), view -> onBackPressed());
        ViewUtils.bindClick(binding.titleBar.getRightView(), ShoppingMallMainActivity::openShoppingRules);
        // With no item animator, model updates redraw in place without change animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10 dp dividers between the vertical list's items.
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(LinearLayout.VERTICAL, CommonUtils.dpToPx(10)));
        binding.recyclerView.setAdapter(presenter.getAdapter());
        // Models are bound only after the adapter is set on the list.
        presenter.bindShoppingMallMainModels();
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.page_recycler_4;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first show after onCreate.
        presenter.updateTaskStatusWhenPageResume();
    }

}
