/*
 * Screen where the user picks interests before reaching the home tabs. On create it asks
 * InterestPresenter to load the list, and the presenter draws the items into the layout returned
 * by getContainer. Tapping largerSizeTextView submits the chosen ids and moves on to
 * HomeBottomTabActivity. The title bar's right button moves on without submitting. The static
 * helpers just forward to the instance click handlers.
 */
package com.pelrotia.zhiqiu.business.interest.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.interest.mvp.presenter.InterestPresenter;
import com.pelrotia.zhiqiu.business.login.activity.PermissionReqActivity;

import app.interest.view.InterestLayoutView;
import app.aspect.SingleClick;
import app.ui.dialog.titlebar.TitleBarListener;
import app.databinding2.TitleLabelsBinding;

public class InterestActivity extends BaseMVPActivity<InterestPresenter, TitleLabelsBinding> implements InterestLayoutView, View.OnClickListener, TitleBarListener {


    /**
     * This opens the permission request screen, not this activity.
     */
    public static void launch() {
        PermissionReqActivity.launch();
    }

    @Override
    public LinearLayout getContainer() {
        return binding.linearLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.title_labels;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.getInterest();

        binding.largerSizeTextView.setOnClickListener(this);
        binding.titleBar.setListener(this);
        // The left button has no action here, since onLeftClick is empty.
        binding.titleBar.setLeftIcon(null);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v == binding.largerSizeTextView) {
            // The submit request is fired and the screen closes at once; nothing waits for the
            // server's reply.
            presenter.submit();
            HomeBottomTabActivity.launch();
            finish();
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    @SingleClick
    public void onRightClick(View v) {
        HomeBottomTabActivity.launch();
        finish();
    }

    public void onFloatingButtonClick(View v) {

    }

    public static void goHomeAndFinish(InterestActivity activity) {
        // A null view is passed in because onRightClick never reads its argument.
        activity.onRightClick(null);
    }

    public static void handleSubmitClick(InterestActivity activity, View v) {
        activity.onClick(v);
    }
}
