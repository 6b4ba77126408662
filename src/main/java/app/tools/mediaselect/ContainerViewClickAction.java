/*
 * AspectJ around-closure that, when the advice proceeds, takes the activity and clicked view from
 * its state array and calls MediaSelectContainerActivity.handleClick with them.
 */
package app.tools.mediaselect;

import android.view.View;

import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 媒体选择器：环绕调用 handleClick 的闭包
 */
public class ContainerViewClickAction extends AroundClosure {

    public ContainerViewClickAction(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] objects) {

        // State holds the activity at index 0, the view at 1 and the join point at 2.
        MediaSelectContainerActivity activity = (MediaSelectContainerActivity) state[0];
        View view = (View) state[1];
        JoinPoint actionContext = (JoinPoint) state[2];
        MediaSelectContainerActivity.handleClick(activity, view);
        return null;
    }

}
