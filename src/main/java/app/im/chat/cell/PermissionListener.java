/*
 * A single shared callback for permission prompts. Picking grants the listed permissions and
 * cancelling denies them through PermissionRequestUtils, and the final result is forwarded to
 * IMChatBottomModel's album-permission handler.
 */
package app.im.chat.cell;

import app.common.misc.PermissionRequestUtils;
import app.common.misc.SelectionCallback;

import java.util.List;

/**
 * 权限申请监听
 */
public final class PermissionListener implements SelectionCallback {

    public static final PermissionListener INSTANCE = new PermissionListener();

    /**
     * The private constructor leaves INSTANCE as the only object.
     */
    private PermissionListener() {
    }

    @Override
    public final void onResult(boolean result, List<String> allNeedPermissions
            , List<String> deniedPermissions) {
        IMChatBottomModel.onAlbumPermissionResult(result, allNeedPermissions, deniedPermissions);
    }

    @Override
    public void onPicked(List<String> data) {
        PermissionRequestUtils.grantPermissions(this, data);
    }

    @Override
    public void onCancelled(List<String> data) {
        PermissionRequestUtils.denyPermissions(this, data);
    }
}
