/*
 * Lists response sessions that the presenter loads into its adapter. onCreate connects the
 * adapter, pull-to-refresh and the session notify observer. Both pull-to-refresh and onResume call
 * loadThrowBallRespondSessions, and stopRefresh ends the refresh indicator.
 */
package com.pelrotia.zhiqiu.business.im;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.ThrowBallRespondPresenter;

import app.ui.util.ViewUtils;
import app.databinding2.RecyclerTitleBarBinding8;
import app.im.plan.PlanBaseView;

/**
 * Description: 有用户回复后，扔球人查看的页面
 */
public class ThrowBallRespondActivity extends BaseMVPActivity<ThrowBallRespondPresenter, RecyclerTitleBarBinding8> implements PlanBaseView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycler_title_bar;
    }

    @Override
    public void stopRefresh() {
        binding.listView.setRefreshing(false);
    }

    /**
     * Started with request code 500001; the caller always gets RESULT_OK back, because
     * onBackPressed sets it for every exit, including the title-bar back button.
     */
    public static void launchThrowBallRespond(FragmentActivity activity) {
        ViewUtils.startActivityWithCodes(activity,
                ThrowBallRespondActivity.class, 500001);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.listView.setCanRefresh(true);
        binding.listView.setCanLoadMore(false);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(presenter.getAdapter());
        binding.listView.setPullRefreshListener(() -> {
            // 刷新
            presenter.loadThrowBallRespondSessions();
        });
        presenter.registerSessionNotifyObserver();
        ViewUtils.setClickCallback(binding.titleBar.getLeftView(), view -> onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads on each resume, which includes the first display right after onCreate.
        presenter.loadThrowBallRespondSessions();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so exiting always goes through this result before finishing.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
