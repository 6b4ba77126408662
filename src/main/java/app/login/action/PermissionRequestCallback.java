package app.login.action;

import com.pelrotia.zhiqiu.business.login.activity.PermissionReqActivity;

import g.w.a.c_2;

import java.util.List;

public class PermissionRequestCallback implements c_2 {
    public final PermissionReqActivity activity;

    public PermissionRequestCallback(PermissionReqActivity activity) {
        this.activity = activity;
    }

    /**
     * Always continues after register, whatever the list or flag holds.
     */
    @Override
    public void a(List<String> permissions, boolean never) {
        PermissionReqActivity.launchAfterRegister(activity);
    }

    /**
     * This path continues after register only when never is true.
     */
    @Override
    public void b(List<String> permissions, boolean never) {
        if (never) {
            PermissionReqActivity.launchAfterRegister(activity);
        }
    }
}
