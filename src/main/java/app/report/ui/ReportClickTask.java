/*
 * AspectJ around-closure whose state array holds the ReportActivity, the clicked View and the
 * JoinPoint at indices 0, 1 and 2. run passes the view to the activity's onClick and returns null.
 */
package app.report.ui;

import android.view.View;

import com.pelrotia.zhiqiu.business.report.ReportActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReportClickTask extends AroundClosure {

    public ReportClickTask(Object[] state) {
        super(state);
    }

    // Runs the original click body of ReportActivity when the around advice proceeds.
    @Override
    public Object run(Object[] args) {
        ReportActivity activity = (ReportActivity) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        activity.onClick(view);
        return null;
    }
}
