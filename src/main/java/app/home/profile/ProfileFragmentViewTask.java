/*
 * AspectJ around-closure for a plain click. The constructor hands args to AroundClosure as its
 * state, and run ignores its own argument and calls onClick on the fragment in state[0] with the
 * view in state[1].
 */
package app.home.profile;

import android.view.View;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseUserProfileFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileFragmentViewTask extends AroundClosure {
    public ProfileFragmentViewTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {
        BaseUserProfileFragment fragment = (BaseUserProfileFragment) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        fragment.onClick(view);
        return null;
    }
}
