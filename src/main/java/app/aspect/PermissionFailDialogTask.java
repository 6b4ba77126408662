/*
 * Shows a dialog that names the permission groups in a given list and links to the permission
 * settings. The closure state holds the aspect, the permission list and the join point, in that
 * order. run takes the top activity and maps each permission string to a localized group label. It
 * then joins the distinct labels into one message and shows a non-cancelable dialog whose positive
 * button calls PermissionsAspect.openPermissionSettings. It always returns null and never proceeds
 * with the intercepted call.
 */
package app.aspect;

import android.app.Activity;
import android.os.Build;

import com.pelrotia.zhiqiu.common.R;

import app.helper.DialogManager;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PermissionFailDialogTask extends AroundClosure {
    /**
     * state must hold the aspect at index 0, the List of permission strings at 1 and the join
     * point at 2; run casts them in that order.
     */
    public PermissionFailDialogTask(Object[] state) {
        super(state);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object run(Object[] args) {
        final PermissionsAspect handler = (PermissionsAspect) state[0];
        final List<String> permissions = (List<String>) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        // Without a live top activity the dialog cannot be attached, so run returns null and shows
        // nothing.
        Activity activity = ViewUtils.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        BasicAlertDialog.AlertBuilder builder = new BasicAlertDialog.AlertBuilder(activity, BasicAlertDialog.DialogStyle.NORMAL);
        builder.cancelable = false;
        builder.setTitle(R.string.common_permission_alert);

        String message;
        // Holds distinct labels in first-seen order. The contains checks keep two permissions of
        // one group, such as READ_CALENDAR and WRITE_CALENDAR, from listing that group twice.
        ArrayList<String> arrayList = new ArrayList<>();
        Iterator<String> iterator = permissions.iterator();

        while (iterator.hasNext()) {
            String permission = iterator.next();
            // Permission strings not matched by any case fall to default and add nothing to the
            // list.
            switch (permission) {
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    String permissionText = ViewUtils.getString(R.string.common_permission_calendar);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.CAMERA":
                    permissionText = ViewUtils.getString(R.string.common_permission_camera);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    permissionText = ViewUtils.getString(R.string.common_permission_contacts);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    // Any fine or coarse request anywhere in the list selects the general location
                    // label, and background-only lists get the background label.
                    // [ACCESS_BACKGROUND_LOCATION] yields the background label;
                    // [ACCESS_FINE_LOCATION, ACCESS_BACKGROUND_LOCATION] yields the general label
                    // once.
                    permissionText =
                            permissions.contains("android.permission.ACCESS_FINE_LOCATION") || permissions.contains("android.permission.ACCESS_COARSE_LOCATION") ? ViewUtils.getString(R.string.common_permission_location) :
                                    ViewUtils.getString(R.string.common_permission_location_background);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.RECORD_AUDIO":
                    permissionText = ViewUtils.getString(R.string.common_permission_microphone);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.ANSWER_PHONE_CALLS":
                    permissionText = ViewUtils.getString(R.string.common_permission_phone);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.BODY_SENSORS":
                    permissionText = ViewUtils.getString(R.string.common_permission_sensors);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                    permissionText = ViewUtils.getString(R.string.common_permission_sms);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    permissionText = ViewUtils.getString(R.string.common_permission_storage);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    permissionText = ViewUtils.getString(R.string.common_permission_install);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.NOTIFICATION_SERVICE":
                    permissionText = ViewUtils.getString(R.string.common_permission_notification);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    permissionText = ViewUtils.getString(R.string.common_permission_window);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.WRITE_SETTINGS":
                    permissionText = ViewUtils.getString(R.string.common_permission_setting);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                    continue;
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.PROCESS_OUTGOING_CALLS":
                    // From API 29 the call-log permissions get their own label. Earlier they share
                    // the phone label, and the contains check keeps it from appearing twice next
                    // to phone permissions.
                    permissionText = ViewUtils.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?  R.string.common_permission_call_log:
                            R.string.common_permission_phone);
                    if (!arrayList.contains(permissionText)) {
                        arrayList.add(permissionText);
                    }
                // The call-log case reaches here without continue; default does nothing, so the
                // loop moves on to the next permission.
                default:
            }
        }

        // Labels are joined with 、 and a space is appended before formatting, so camera then
        // storage gives "camera、storage " for common_permission_fail_3. An empty list, or one with
        // only unmatched permissions, uses common_permission_fail_2 instead.
        if (!arrayList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<String> iteratorMessage = arrayList.iterator();
            while (iteratorMessage.hasNext()) {
                String temMessage = iteratorMessage.next();
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(temMessage);
                } else {
                    stringBuilder.append("、").append(temMessage);
                }
            }
            message = ViewUtils.formatString(R.string.common_permission_fail_3, stringBuilder.append(" ").toString());
        } else {
            message = ViewUtils.getString(R.string.common_permission_fail_2);
        }

        builder.message = message;
        // The positive button passes the captured activity and the full permission list, not the
        // labels, to PermissionsAspect.openPermissionSettings along with the dialog and button id.
        BasicAlertDialog.AlertBuilder alertBuilder = builder.setNegativeText(R.string.text_cancel);
        alertBuilder.setPositiveText(R.string.common_permission_goto);
        alertBuilder.positiveListener = (dialog, which) -> PermissionsAspect.openPermissionSettings(activity, permissions, dialog, which);
        DialogManager.show(alertBuilder);
        return null;
    }
}
