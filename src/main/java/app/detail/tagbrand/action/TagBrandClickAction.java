/*
 * AspectJ around-closure for a click on the tag/brand detail fragment. run takes the fragment and
 * view from state[0] and state[1] and calls the fragment's handleClick, always returning null.
 */
package app.detail.tagbrand.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.detail.fragment.brandandgoods.TagBrandDetailFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TagBrandClickAction extends AroundClosure {
    public TagBrandClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        TagBrandDetailFragment  fragment = (TagBrandDetailFragment)state[0];

        View view = (View)state[1];
        JoinPoint joinPoint = (JoinPoint)state[2];
        fragment.handleClick(view);
        return null;
    }
}
