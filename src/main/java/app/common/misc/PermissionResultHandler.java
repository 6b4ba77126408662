/*
 * Turns an OnPermissionCallback result into SelectionCallback calls. It keeps the requested
 * permission list so it can work out which permissions were not denied.
 */
package app.common.misc;

import com.hjq.permissions.OnPermissionCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PermissionResultHandler implements OnPermissionCallback {
    public final SelectionCallback permissionHandler;
    public final List permissions;

    public PermissionResultHandler(SelectionCallback handler, List list) {
        this.permissionHandler = handler;
        this.permissions = list;
    }

    @Override
    public void onGranted(List<String> list, boolean isAll) {
        // A full grant goes to onPicked and a partial one to onCancelled, both with the granted
        // list.
        if (isAll) {
            permissionHandler.onPicked(list);
        } else {
            permissionHandler.onCancelled(list);
        }
    }

    @Override
    public void onDenied(List<String> list, boolean isAll) {
        if (isAll) {
            permissionHandler.onResult(true, list, Collections.emptyList());
        } else {
            // 请求的权限中除去 list 后剩下的
            ArrayList permissions = new ArrayList(this.permissions);
            // If [CAMERA, RECORD_AUDIO] were requested and [RECORD_AUDIO] was denied, this reports
            // onResult(false, [RECORD_AUDIO], [CAMERA]).
            permissions.removeAll(list);
            permissionHandler.onResult(false, list, permissions);
        }
    }

}
