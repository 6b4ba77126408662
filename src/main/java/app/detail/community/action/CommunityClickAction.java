/*
 * AspectJ around-closure for a click on the community detail fragment. run reads the captured
 * state in a fixed order (fragment, clicked view, join point) and passes the fragment and view to
 * the fragment's static onClick_aroundBody0. It always returns null.
 */
package app.detail.community.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityDetailFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityClickAction extends AroundClosure {
    public CommunityClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        CommunityDetailFragment fragment = (CommunityDetailFragment)state[0];
        View view = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        CommunityDetailFragment.onClick_aroundBody0(fragment, view);
        return null;
    }
}
