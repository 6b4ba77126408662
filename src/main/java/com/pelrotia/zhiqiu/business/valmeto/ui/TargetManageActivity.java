/*
 * Displays a list of targets whose adapter and data come from the presenter, and lets the user
 * open a search panel over it. startLoadData asks the presenter to load the target list. Tapping
 * the cover image binds the shared search panel to the list, frame and divider views. Any target
 * reported by the panel reloads the whole list rather than being used directly. Showing the
 * keyboard simulates that same tap, so both ways open the search panel.
 */
package com.pelrotia.zhiqiu.business.valmeto.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.valmeto.ui.mvp.presenter.TargetManagePresenter;

import app.list.presenter.PageView;
import valmeto.target.ui.controller.TargetSearchPanel;
import app.databinding2.AbstractRecyclerBinding;
import app.common.misc.KeyboardVisibilityObserver;
import app.ui.util.ViewUtils;

public class TargetManageActivity extends BaseMVPActivity<TargetManagePresenter, AbstractRecyclerBinding> implements
        PageView {

    public static void launch() {
        ViewUtils.startActivityNoExtras(TargetManageActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_manage;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public void startLoadData() {
        presenter.loadTargetListData();
    }

    /**
     * One panel instance serves every cover tap, so each tap binds the same object again rather
     * than creating a new one.
     */
    public final TargetSearchPanel stateHelper = new TargetSearchPanel();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.setStatusBarTransparent(this, true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With no item animator, reloads replace rows without the default change or move
        // animations.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setAdapter(presenter.getAdapter());
        ViewUtils.setClickCallback(binding.titleBar.getLeftView(), view -> onBackPressed());
        ViewUtils.setClickCallback(binding.coverImage, view -> {
            // The chosen target is ignored here; the callback just reloads the list.
            stateHelper.bindSearchInput(binding.listIncluded, binding.frameContainer, binding.divider, target -> {
                startLoadData();
            });
        });
        // The observer is only given a listener here and no reference is kept; only the
        // shown-keyboard case does anything.
        new KeyboardVisibilityObserver(this).listener = new KeyboardVisibilityObserver.KeyboardStateListener() {
            @Override
            public void onKeyboardHidden() {
            }

            @Override
            public void onKeyboardShown() {
                // 弹出搜索和键盘现实，都显示搜索页面
                binding.coverImage.performClick();
            }
        };
    }
}
