/*
 * Response callback that turns a clipboard lookup result into a custom image dialog on the top
 * activity. onSucceed returns early unless the data has non-empty button text, the layout binds
 * and a live top activity exists. It then fills in the avatar, description and button and
 * dismisses all other dialogs through DialogUtils. The new dialog is kept in the static
 * ViewUtils.dialog. Tapping the button runs onClipboardClick, which opens the entity's gotoX,
 * serialized to JSON, as a deep link and then dismisses and clears that static dialog.
 */
package app.common.misc;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.ClipboardEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.databinding2.ImageDualTextBinding;
import app.deeplink.OpenPolicy;
import app.image.ImageLoader;
import app.json.GsonUtils;
import app.net.config.callback.ResponseCallback;
import app.ui.dialog.ImageAlertDialog;
import app.ui.dialog.util.DialogUtils;
import app.ui.util.ViewUtils;

public final class ClipboardDialogCallback extends ResponseCallback {
    @Override
    public void onSucceed(Object o) {
        ResponseData data = (ResponseData) o;
        if (data == null || data.getData() == null || TextUtils.isEmpty(((ClipboardEntity) data.getData()).getButtonText())) {
            return;
        }
        View view = ViewUtils.inflate(R.layout.image_dual_text);
        ImageDualTextBinding binding = DataBindingUtil.bind(view);
        if (binding == null) {
            return;
        }
        // 如果当前没有在前台弹出就算了
        Activity activity = DialogUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) return;

        binding.secondText.setText(((ClipboardEntity) data.getData()).getDesc());
        ImageLoader.loadAvatar(((ClipboardEntity) data.getData()).getAvatar(), binding.iconImage);
        binding.firstText.setText(((ClipboardEntity) data.getData()).getButtonText());
        // This runs before the new dialog is built, so the new dialog is not closed along with the
        // others.
        DialogUtils.dismissAll();
        DialogUtils.setClickListener(binding.firstText, v -> onClipboardClick(data, v));
        ImageAlertDialog.ImageAlertBuilder builder =
                new ImageAlertDialog.ImageAlertBuilder(DialogUtils.getTopActivity(), ImageAlertDialog.DialogStyle.CUSTOM);
        builder.customView = view;
        builder.cancelable = true;
        builder.negativeText = "";
        builder.positiveText = "";
        builder.horizontalMargin = ViewUtils.dp(20.0F);
        builder.positiveListener = DismissClickListener.INSTANCE;
        ImageAlertDialog dialog = builder.build();
        // It is stored statically so that the static onClipboardClick can reach and dismiss it
        // without a reference to this callback.
        ViewUtils.dialog = dialog;
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    public static void onClipboardClick(ResponseData data, View view) {
        ViewUtils.openDeepLink(GsonUtils.toJson(((ClipboardEntity) data.getData()).getGotoX()), OpenPolicy.ALWAYS_NOT);
        Dialog dialog = ViewUtils.dialog;
        // If the dialog is null or no longer showing, the static field is left as it is.
        if (dialog != null && dialog.isShowing()) {
            ViewUtils.dialog.dismiss();
            ViewUtils.dialog = null;
        }
    }
}
