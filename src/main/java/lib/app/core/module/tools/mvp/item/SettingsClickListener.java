package lib.app.core.module.tools.mvp.item;

import android.app.Activity;
import android.view.View;

import com.pelrotia.zhiqiu.business.tools.activity.SearchAddressInfoActivity;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;

/**
 * Location button of the old publish preview page: opens the address search for result 10003,
 * which the page's onActivityResult reads.
 */
public class SettingsClickListener implements SingleCallback<View> {
    public final SettingsPresenter settingsPresenter;

    public SettingsClickListener(SettingsPresenter settingsPresenter) {
        this.settingsPresenter = settingsPresenter;
    }

    @Override
    public void accept(View view) {
        Activity activity = ViewUtils.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        SearchAddressInfoActivity.launchForResult(activity);
    }
}
