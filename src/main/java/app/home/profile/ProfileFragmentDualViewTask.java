/*
 * AspectJ around-closure that replays a click: run ignores its argument and calls onClick on the
 * BaseUserProfileFragment in state[0] with the View in state[1].
 */
package app.home.profile;

import android.view.View;

import com.pelrotia.zhiqiu.business.home.ui.userprofile.BaseUserProfileFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileFragmentDualViewTask extends AroundClosure {
    public ProfileFragmentDualViewTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] objects) {

        ((BaseUserProfileFragment) state[0]).onClick((View) state[1]);
        return null;
    }
}
