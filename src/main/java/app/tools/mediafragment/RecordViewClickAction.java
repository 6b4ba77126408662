/*
 * AspectJ around-closure that, when the advice proceeds, takes the fragment and clicked view from
 * its state array and calls MediaRecordFragment.onButtonClick with them.
 */
package app.tools.mediafragment;

import android.view.View;

import com.pelrotia.zhiqiu.business.tools.fragment.MediaRecordFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 媒体选择器：环绕调用 onButtonClick 的闭包
 */
public class RecordViewClickAction extends AroundClosure {

    public RecordViewClickAction(Object[] object) {
        super(object);
    }

    @Override
    public Object run(Object[] objects) {

        // State holds the target fragment at index 0, the view at 1 and the join point at 2.
        MediaRecordFragment fragment = (MediaRecordFragment) state[0];
        View view = (View) state[1];
        JoinPoint actionContext = (JoinPoint) state[2];
        MediaRecordFragment.onButtonClick(fragment, view);
        return null;
    }

}
