/*
 * Performs the launch that DetailLauncher.open defers. It stores the launcher's fragment class
 * list and right-icon ordinals in its extras, then starts DetailActivity from the application
 * context.
 */
package app.detail;

import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;

import app.common.util.AppUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailStartAction extends AroundClosure {

    public DetailStartAction(Object[] childState) {
        super(childState);
    }

    @Override
    public Object run(Object[] state) {
        // The run argument is ignored; state comes from the array given at construction, with the
        // launcher in slot 0.
        DetailLauncher detailLauncher = (DetailLauncher) this.state[0];
        JoinPoint thisClosure = (JoinPoint) this.state[1];
        detailLauncher.extras.putSerializable("key_Detail_fragment_list", detailLauncher.fragmentClasses);
        detailLauncher.extras.putIntegerArrayList("key_Detail_right_icon_list", detailLauncher.rightIconList);
        AppUtils.startActivity(AppUtils.appContext, detailLauncher.extras, DetailActivity.class, new int[0]);
        return null;
    }
}
