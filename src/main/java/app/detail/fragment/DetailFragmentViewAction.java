/*
 * Closure whose run forwards a click to BaseDetailFragment.dispatchClick. It uses the fragment and
 * view captured at construction in slots 0 and 1; slot 2 holds the join point.
 */
package app.detail.fragment;

import android.view.View;

import com.pelrotia.zhiqiu.business.detail.base.BaseDetailFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailFragmentViewAction extends AroundClosure {

    public DetailFragmentViewAction(Object[] childState) {
        super(childState);
    }

    @Override
    public Object run(Object[] state) {
        BaseDetailFragment baseDetailFragment = (BaseDetailFragment) this.state[0];
        View view = (View) this.state[1];
        JoinPoint thisClosure = (JoinPoint) this.state[2];
        BaseDetailFragment.dispatchClick(baseDetailFragment, view);
        return null;
    }
}
