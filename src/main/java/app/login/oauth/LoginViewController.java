/*
 * Runs the app start after the login dialog. Permission login re-initialises the SDK, fetches the
 * app config and then signals the caller's callback. Visitor login sets up only HTTP, fetches the
 * config, flags visitor mode in preferences and opens the home screen. The privacy checkbox
 * handler runs SDK initialisation again once the box is checked.
 */
package app.login.oauth;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.common.entity.AppConfigInitEntity;

import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;
import app.core.SingleCallback;
import app.databinding.SdkInitializer;
import app.home.bind.AppStartupController;
import app.ui.dialog.BasicAlertDialog;
import app.common.util.AppUtils;

public class LoginViewController {

    public final LinearLayout container;
    public final SingleCallback<Void> callback;
    public final AppConfigCache storage;
    public final AppStartupController requestHelper;

    public LoginViewController(LinearLayout container, SingleCallback<Void> callback) {
        this.container = container;
        this.callback = callback;
        storage = SessionUtils.getConfig().getAppConfigCache();
        requestHelper = new AppStartupController();
    }

    /**
     * This matches the checked-change listener signature. The analytics agent hears of every
     * change, but initialisation runs only on a check and not on an uncheck.
     */
    public static void onPrivacyCheckChanged(CompoundButton buttonView, boolean isChecked) {
        VdsAgent.lambdaOnCheckedChangedCompoundButton(buttonView, isChecked);
        if (isChecked) {
            // 同意后重新初始化SDK
            SdkInitializer.SingletonHolder.INSTANCE.init2(AppUtils.application, false, null);
        }
    }

    public void enterVisitorMode(AppConfigInitEntity appConfigInitEntity) {
        // apply() writes to disk in the background. The value is already in the in-memory
        // preferences before the home screen launches, so a read there sees true.
        storage.preferences.edit().putBoolean("key_should_enter_visitor_model", true).apply();
        HomeBottomTabActivity.launch();
    }

    public void loginWithPermission(BasicAlertDialog dialog, BasicAlertDialog.ButtonType type) {
        // The config fetch starts only after SDK init reports back, and the callback fires only
        // after the config arrives. A null callback just skips the signal.
        SdkInitializer.SingletonHolder.INSTANCE.init2(AppUtils.application, false,
            it -> {
                requestHelper.fetchAppConfig(appConfigInitEntity -> {
                    if (callback != null) {
                        callback.accept(null);
                    }
                });
            });
    }


    public void visitorLoginWithPermission(BasicAlertDialog dialog, BasicAlertDialog.ButtonType type) {
        // Only the HTTP layer is set up here, not the full init2 path, before the config fetch
        // hands its entity to enterVisitorMode.
        SdkInitializer.SingletonHolder.INSTANCE
            .initHttp(AppUtils.application, entity -> requestHelper.fetchAppConfig(this::enterVisitorMode));
    }

}
