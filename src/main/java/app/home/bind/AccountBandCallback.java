/*
 * Handles the account-info response: it stores the returned AccountInfoEntity in the session
 * config cache and persists it. Then, when the entity reports isBand, it shows a blocking alert on
 * the top activity whose positive button hands control to AppStartupController.exitToHome.
 */
package app.home.bind;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.setting.entity.AccountInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;
import app.net.config.callback.ResponseCallback;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;

public class AccountBandCallback extends ResponseCallback {

    public final AppStartupController listener;

    public AccountBandCallback(AppStartupController listener, boolean flag) {
        super(flag);
        this.listener = listener;
    }

    @Override
    public void onSucceed(Object entity) {
        ResponseData responseData = (ResponseData) entity;
        AppConfigCache cache = SessionUtils.getConfig().getCache();
        // The cache is written and saved before the isBand check, so the stored account info is
        // updated whether or not the dialog appears.
        cache.accountInfo = ((AccountInfoEntity) responseData.getData());
        cache.saveSettings();

        if (((AccountInfoEntity) responseData.getData()).isBand()) {
            // Banned account: show a notice that cannot be dismissed by back or outside touch
            FragmentActivity activity = ViewUtils.getTopActivity();
            // With no top activity, or one that is already finishing, the dialog is skipped
            // entirely, while the cached info stays saved.
            if (activity != null && !activity.isFinishing()) {
                BasicAlertDialog.Builder builder = new BasicAlertDialog.Builder(activity, BasicAlertDialog.Style.NORMAL);
                builder.setTitle(2131886677);
                builder.message = ViewUtils.getString(2131886676);
                builder.negativeText = "";
                builder.positiveText = ViewUtils.getString(2131886299);
                builder.cancelable = false;
                builder.positiveListener = (alertDialog, which) -> AppStartupController.exitToHome(activity, alertDialog, which);
                Dialog dialog = builder.build();
                // Key presses go to AppStartupController.isBackKey, and its return value decides
                // whether the dialog consumes the key.
                dialog.setOnKeyListener(AppStartupController::isBackKey);
                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        }
    }
}
