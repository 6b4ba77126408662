/*
 * Hides the loading view and stops its animation; UnicomLoadingView.stopAnimation posts it to the
 * main thread.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.view.View;

public class LoadingHideTask implements Runnable {
    public final UnicomLoadingView view;

    public LoadingHideTask(UnicomLoadingView unicomLoadingView) {
        view = unicomLoadingView;
    }

    @Override
    public void run() {
        view.setVisibility(View.INVISIBLE);
        view.clearAnimation();
    }
}
