package app.aspect;

import com.hjq.permissions.OnPermissionCallback;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.List;

/**
 * Bridges permission results back to PermissionsAspect.
 */
public class PermissionListenerAdapter implements OnPermissionCallback {
    public final PermissionsAspect handler;
    public final ProceedingJoinPoint callback;


    public PermissionListenerAdapter(PermissionsAspect handler, ProceedingJoinPoint callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        // Only a full grant proceeds with the call. Errors are printed, not rethrown.
        if (all) {
            try {
                callback.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Permanent denial shows the permission dialog instead of proceeding.
        if (never) {
            handler.showPermissionDialog(permissions);
        }
    }
}
