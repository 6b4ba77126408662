// Stand-in for XXPermissions (com.hjq / getActivity:XXPermissions, not served by Maven Central): request result.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /**
     * @param permissions the granted permissions
     * @param all         every requested permission was granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the denied permissions
     * @param never       at least one of them was denied with "don't ask again"
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
