/*
 * Closure that runs the body of the location-guarded click from LocationPermissionListener. It
 * opens the address search screen for a result on the current top activity.
 */
package app.publish.editor;

import android.app.Activity;
import android.view.View;

import com.pelrotia.zhiqiu.business.tools.activity.SearchAddressInfoActivity;

import app.ui.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchAddressClosure extends AroundClosure {
    public SearchAddressClosure(Object[] state) {
        super(state);
    }

    // Body of the permission-guarded click: opens the address search screen
    @Override
    public Object run(Object[] args) {
        // Reads the array in the order LocationPermissionListener packs it: listener, view, then
        // join point. The args parameter is not used.
        LocationPermissionListener listener = (LocationPermissionListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];

        Activity activity = ViewUtils.getTopActivity();
        // With no top activity, or one that is finishing, nothing is launched. The closure still
        // returns null either way.
        if (activity != null && !activity.isFinishing()) {
            SearchAddressInfoActivity.launchForResult(activity);
        }
        return null;
    }
}
