package app.core.common.business.tools.activity;

import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Body of MediaSelectContainerActivity: runs the switch to the picture tab once the camera permission aspect proceeds.
 * State: [0] the activity, [1] the argument, [2] the join point.
 */
public class TakePictureClosure extends AroundClosure {

    public TakePictureClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        MediaSelectContainerActivity activity = (MediaSelectContainerActivity) this.state[0];
        MediaSelectContainerActivity.changeToPicture(activity, (Boolean) this.state[1]);
        return null;
    }
}
