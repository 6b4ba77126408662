package app.core.common.business.tools.activity;

import android.view.View;

import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Body of MediaSelectContainerActivity: runs the tab click (album / video / picture) once the single-click aspect proceeds.
 * State: [0] the activity, [1] the argument, [2] the join point.
 */
public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MediaSelectContainerActivity activity = (MediaSelectContainerActivity) this.state[0];
        MediaSelectContainerActivity.handleClick(activity, (View) this.state[1]);
        return null;
    }
}
