/*
 * AspectJ around-closure for a right-button click. The constructor stores args as the closure
 * state, and run reads the fragment, view and join point from that state and calls onRightClick on
 * the fragment with the view.
 */
package app.home.profile;

import android.view.View;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseUserProfileFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileFragmentTask extends AroundClosure {
    public ProfileFragmentTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        BaseUserProfileFragment fragment = (BaseUserProfileFragment) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        fragment.onRightClick(view);
        return null;
    }
}
