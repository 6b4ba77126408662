/*
 * Provides a single shared click callback that launches the home bottom-tab screen.
 */
package login.view.items;

import android.view.View;

import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;

import app.core.SingleCallback;

/**
 * Click action that opens the home tab screen.
 */
public final class HomeTabLaunchAction implements SingleCallback {
    /**
     * Created once in the static block; callers share it instead of building new instances.
     */
    public static final HomeTabLaunchAction INSTANCE;

    @Override
    public final void accept(Object clicked) {
        View view = (View) clicked;
        HomeBottomTabActivity.launch();
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private HomeTabLaunchAction() {
    }

    static {
        INSTANCE = new HomeTabLaunchAction();
    }

}
