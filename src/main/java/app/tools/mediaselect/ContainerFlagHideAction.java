/*
 * AspectJ around-closure that, when the advice proceeds, takes the activity and a boolean flag
 * from its state array and calls MediaSelectContainerActivity.changeToVideo with them.
 */
package app.tools.mediaselect;

import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 媒体选择器：环绕调用 changeToVideo 的闭包
 */
public class ContainerFlagHideAction extends AroundClosure {

    public ContainerFlagHideAction(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] objects) {

        MediaSelectContainerActivity activity = (MediaSelectContainerActivity) state[0];
        // The flag is stored boxed in the Object array; Conversions.booleanValue unboxes it.
        boolean isSelect = org.aspectj.runtime.internal.Conversions.booleanValue(state[1]);
        JoinPoint actionContext = (JoinPoint) state[2];
        MediaSelectContainerActivity.changeToVideo(activity, isSelect);
        return null;
    }

}
