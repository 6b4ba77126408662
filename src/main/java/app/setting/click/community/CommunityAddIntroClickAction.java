/*
 * AspectJ closure for around advice on a CommunityAddIntroductionActivity click. When the advice
 * proceeds, run ignores args and calls onClick on the captured activity with the captured view.
 */
package app.setting.click.community;

import android.view.View;

import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityAddIntroductionActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven click body; the captured state is only type-checked.
public class CommunityAddIntroClickAction extends AroundClosure {

    public CommunityAddIntroClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The three casts require state to hold the activity, the view and the join point in that
        // order, or they throw before onClick.
        CommunityAddIntroductionActivity activity = (CommunityAddIntroductionActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        activity.onClick(view);
        return null;
    }
}
