/*
 * Body of the high-school field click on PerfectInformationActivity, run when the surrounding
 * AspectJ advice proceeds. Slot 0 holds a HighSchoolCallback rather than an activity, and its
 * activity field supplies both the form binding and the launch context.
 */
package app.login.action;

import android.view.View;

import com.pelrotia.zhiqiu.business.login.activity.PerfectInformationActivity;
import com.pelrotia.zhiqiu.business.login.activity.SelectHighSchoolActivity;

import app.util.SoftInputUtil;
import app.databinding2.InputFormBinding;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PerfectInfoHighSchoolAction extends AroundClosure {

    public PerfectInfoHighSchoolAction(Object[] args){
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[]  state = this.state;
        PerfectInformationActivity.HighSchoolCallback _this = (PerfectInformationActivity.HighSchoolCallback)state[0];
        View v = (View)state[1];
        JoinPoint actionContext = (JoinPoint)state[2];
        // The keyboard on the form's inputEdit is hidden before the picker starts. The cast
        // assumes getViewBinding returns an InputFormBinding and throws if it does not.
        SoftInputUtil.hideKeyboard(((InputFormBinding) PerfectInformationActivity.getViewBinding(_this.activity)).inputEdit);
        SelectHighSchoolActivity.launch(_this.activity);
        return null;
    }
}
