package app.permission;

import java.util.List;

/**
 * Outcome of a runtime permission request: whether everything asked for was granted, and which
 * permissions were granted and denied.
 */
public interface PermissionCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
}
