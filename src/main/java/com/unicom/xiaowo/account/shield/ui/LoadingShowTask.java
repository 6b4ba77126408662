/*
 * Makes the loading view visible and runs its preloaded animation;
 * UnicomLoadingView.startAnimation posts it to the main thread.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.view.View;

/**
 * 显示加载动画
 */
public class LoadingShowTask implements Runnable {
    public final UnicomLoadingView view;

    public LoadingShowTask(UnicomLoadingView unicomLoadingView) {
        view = unicomLoadingView;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
        // This calls View.startAnimation(Animation), not the no-argument overload that posted this
        // task.
        view.startAnimation(view.mAnimation);
    }
}
