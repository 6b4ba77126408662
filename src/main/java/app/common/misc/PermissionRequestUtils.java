/*
 * Static helpers named for granting and denying permissions. Each takes a SelectionCallback and a
 * list and returns without acting on either.
 */
package app.common.misc;

import java.util.List;

public final class PermissionRequestUtils {

    public static void grantPermissions(SelectionCallback handler, List list) {
    }

    public static void denyPermissions(SelectionCallback handler, List list) {
    }

}
