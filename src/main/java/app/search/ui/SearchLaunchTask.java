/*
 * AspectJ around-closure carrying a SearchLauncher and its JoinPoint at indices 0 and 1. run
 * stores the launcher's fragment class list in its arguments and starts SearchActivity with them.
 */
package app.search.ui;

import android.app.Activity;

import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;

import app.ui.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchLaunchTask extends AroundClosure {

    public SearchLaunchTask(Object[] state) {
        super(state);
    }

    // Body of SearchLauncher.h(), run when the around advice proceeds.
    @Override
    public Object run(Object[] args) {
        SearchLauncher launcher = (SearchLauncher) state[0];
        JoinPoint joinPoint = (JoinPoint) state[1];
        launcher.arguments.putSerializable("key_search_fragment_list", launcher.fragmentClasses);
        Activity activity = launcher.resultActivity;
        // A result launch needs both a non-null resultActivity and forResult set; it then starts
        // from that activity, passing 1001. Otherwise SearchActivity is started from the
        // application context with the same arguments.
        if (activity != null && launcher.forResult) {
            ViewUtils.startActivity(activity, launcher.arguments, SearchActivity.class, 1001);
        } else {
            ViewUtils.startActivity(ViewUtils.appContext, launcher.arguments, SearchActivity.class);
        }
        return null;
    }

}
