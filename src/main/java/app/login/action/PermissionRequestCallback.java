/*
 * Permission callback that moves PermissionReqActivity on to launchAfterRegister once the request
 * settles: on any grant, or on a denial whose flag is set.
 */
package app.login.action;

import com.pelrotia.zhiqiu.business.login.activity.PermissionReqActivity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class PermissionRequestCallback implements OnPermissionCallback {
    public final PermissionReqActivity activity;

    public PermissionRequestCallback(PermissionReqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean never) {
        // The flag is ignored here, so every onGranted call proceeds.
        PermissionReqActivity.launchAfterRegister(activity);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // A denial with the flag false does nothing and leaves the user on the current screen.
        if (never) {
            PermissionReqActivity.launchAfterRegister(activity);
        }
    }
}
