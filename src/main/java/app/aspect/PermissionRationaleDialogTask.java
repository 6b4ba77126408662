/*
 * Decides for a permission request whether to run the intercepted call at once or first show an
 * explanation dialog whose buttons hand control back to PermissionsAspect. The closure state holds
 * the aspect, the proceeding join point, the permission list and a join point, in that order. When
 * PermissionUtils.hasFrequentPermission accepts the list, the call proceeds directly. Otherwise
 * run composes a message from fixed texts chosen by target class, first argument and permission
 * strings, and shows a non-cancelable dialog whose buttons lead to showRationaleDialog and
 * retryRequest. run always returns null.
 */
package app.aspect;

import android.app.Activity;

import com.pelrotia.zhiqiu.common.R;

import app.helper.DialogManager;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.util.PermissionUtils;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PermissionRationaleDialogTask extends AroundClosure {
    /**
     * state must hold the aspect at index 0, the ProceedingJoinPoint at 1, the List of permission
     * strings at 2 and a JoinPoint at 3; run casts them in that order.
     */
    public PermissionRationaleDialogTask(Object[] state) {
        super(state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object run(Object[] args) {
        final PermissionsAspect handler = (PermissionsAspect) state[0];
        ProceedingJoinPoint closureJoinPoint = (ProceedingJoinPoint) state[1];
        final List<String> permissions = (List<String>) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        // With no live top activity run returns null before either branch, so the call neither
        // proceeds nor gets a dialog.
        Activity activity = ViewUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Exceptions thrown by the proceeded call are printed and swallowed, so none reaches the
        // caller of run.
        if (PermissionUtils.hasFrequentPermission(permissions)) {
            try {
                closureJoinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else {
            BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.NORMAL);
            builder.cancelable = false;
            builder.title = "设备权限使用说明";
            // Builds the rationale text from the requested permissions
            String message;
            // The label lets the storage case inside the switch leave both the loop and this block
            // with a finished message, skipping the assembled text.
            buildMessage:
            {
                // A target whose class name contains StudyRoomActivity and whose first requested
                // permission is WRITE_EXTERNAL_STORAGE gets one fixed message. permissions.get(0)
                // needs a non-empty list once the first checks pass.
                if (closureJoinPoint != null && closureJoinPoint.getTarget() != null
                        && closureJoinPoint.getTarget().getClass().getName().contains("StudyRoomActivity")
                        && "android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions.get(0))) {
                    message = "\u7eb8\u7403\u9700\u8981\u5f00\u542f\u5b58\u50a8\u6743\u9650\uff0c\u4ee5\u4fbf\u4e3a\u60a8\u63d0\u4f9b\u9762\u5177\u906e\u8138\u670d\u52a1\u3001\u65f6\u957f\u8bb0\u5f55\u529f\u80fd";
                } else {
                    // The top activity is read again. If it is gone by now, the message is empty,
                    // but the dialog is still built on the activity captured earlier.
                    Activity currentActivity = ViewUtils.getTopActivity();
                    if (currentActivity != null && !currentActivity.isFinishing()) {
                        StringBuilder permissionNames = new StringBuilder();
                        StringBuilder featureNames = new StringBuilder();
                        // Each matched permission appends one fragment to each builder with no
                        // de-duplication, so a list with READ_EXTERNAL_STORAGE and
                        // WRITE_EXTERNAL_STORAGE adds the storage fragments twice. Calendar and
                        // unmatched permissions add nothing.
                        for (String permission : permissions) {
                            switch (permission) {
                                case "android.permission.READ_EXTERNAL_STORAGE":
                                case "android.permission.WRITE_EXTERNAL_STORAGE":
                                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                                    {
                                        // When the intercepted method's first argument is the
                                        // string "study", a storage permission ends message
                                        // building with a fixed text, even if earlier permissions
                                        // already appended fragments.
                                        if (closureJoinPoint.getArgs().length > 0 && closureJoinPoint.getArgs()[0] instanceof String
                                                && ((String) closureJoinPoint.getArgs()[0]).equals("study")) {
                                            message = "\u7eb8\u7403\u9700\u8981\u5f00\u542f\u5b58\u50a8\u6743\u9650\uff0c\u4ee5\u4fbf\u60a8\u80fd\u6b63\u5e38\u4f7f\u7528\u81ea\u4e60\u5ba4\u53ca\u5176\u9762\u5177\u3001\u7f8e\u989c\u529f\u80fd";
                                            break buildMessage;
                                        }
                                        permissionNames.append("\u5b58\u50a8\u3001");
                                        featureNames.append("\u53d1\u5e03\u6216\u4fdd\u5b58\u60a8\u9009\u62e9\u7684\u7167\u7247\u3001\u89c6\u9891\u3001");
                                        continue;
                                    }
                                case "android.permission.CAMERA":
                                    {
                                        permissionNames.append("\u76f8\u673a\u3001");
                                        featureNames.append("\u62cd\u7167\u3001\u5f55\u50cf\u3001\u89c6\u9891\u3001");
                                        continue;
                                    }
                                case "android.permission.RECORD_AUDIO":
                                    {
                                        permissionNames.append("\u5f55\u97f3\u3001");
                                        featureNames.append("\u548c\u670b\u53cb\u8bed\u97f3\u4ea4\u6d41\u3001");
                                        continue;
                                    }
                                case "android.permission.ACCESS_FINE_LOCATION":
                                case "android.permission.ACCESS_COARSE_LOCATION":
                                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                                    {
                                        permissionNames.append("\u5b9a\u4f4d\u3001");
                                        featureNames.append("\u6839\u636e\u4f4d\u7f6e\u4fe1\u606f\u5b9a\u5236\u5316\u3001");
                                        continue;
                                    }
                                case "android.permission.READ_PHONE_STATE":
                                case "android.permission.CALL_PHONE":
                                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                                case "android.permission.USE_SIP":
                                case "android.permission.READ_PHONE_NUMBERS":
                                case "android.permission.ANSWER_PHONE_CALLS":
                                    {
                                        permissionNames.append("\u7535\u8bdd\u3001");
                                        featureNames.append("\u6253\u7535\u8bdd\u3001");
                                        continue;
                                    }
                                case "android.permission.GET_ACCOUNTS":
                                case "android.permission.READ_CONTACTS":
                                case "android.permission.WRITE_CONTACTS":
                                    {
                                        permissionNames.append("\u8bbf\u95ee\u60a8\u7684\u901a\u8baf\u5f55\u8054\u7cfb\u4eba\u3001");
                                        featureNames.append("\u5feb\u901f\u6dfb\u52a0\u597d\u53cb\u3001");
                                        continue;
                                    }
                                case "android.permission.SYSTEM_ALERT_WINDOW":
                                    {
                                        permissionNames.append("\u7cfb\u7edf\u5f39\u7a97\u3001");
                                        featureNames.append("\u5f39\u7a97\u3001");
                                        continue;
                                    }
                                case "android.permission.WRITE_SETTINGS":
                                    {
                                        permissionNames.append("\u8bbe\u7f6e\u3001");
                                        featureNames.append("\u66f4\u6539\u8bbe\u7f6e\u3001");
                                        continue;
                                    }
                                case "android.permission.READ_CALENDAR":
                                case "android.permission.WRITE_CALENDAR":
                                default:
                                    continue;
                            }
                        }
                        // Every fragment ends with the same trailing character, so deleting the
                        // last character trims it after the final fragment; builders of length
                        // zero or one are left as they are.
                        if (permissionNames.length() > 1) {
                            permissionNames.deleteCharAt(permissionNames.length() - 1);
                        }
                        if (featureNames.length() > 1) {
                            featureNames.deleteCharAt(featureNames.length() - 1);
                        }
                        // The message is a fixed prefix, the permission fragments, a fixed middle,
                        // the feature fragments and a fixed ending. With no matched permission
                        // both fragment parts are empty, but the fixed text remains.
                        message = DialogManager.newBuilder("\u7eb8\u7403\u9700\u8981\u5f00\u542f").append(permissionNames.toString())
                                .append("\u6743\u9650\uff0c\u4ee5\u4fbf\u4e3a\u60a8\u63d0\u4f9b")
                                .append(featureNames.toString()).append("\u7b49\u529f\u80fd").toString();
                    } else {
                        message = "";
                    }
                }
            }
            builder.message = message;
            BasicAlertDialog.AlertBuilder alertBuilder = builder.setNegativeText(R.string.text_cancel);
            // The positive button passes the earlier activity, the permission list and the
            // proceeding join point to showRationaleDialog. The negative button passes the list to
            // retryRequest. Both also pass the dialog and button id.
            alertBuilder.positiveText = "开启";
            alertBuilder.positiveListener = (dialog, which) -> handler.showRationaleDialog(activity, permissions, closureJoinPoint, dialog, which);
            alertBuilder.negativeListener = (dialog, which) -> handler.retryRequest(permissions, dialog, which);
            DialogManager.show(alertBuilder);
        }
        return null;
    }
}
