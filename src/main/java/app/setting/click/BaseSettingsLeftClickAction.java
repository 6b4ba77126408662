package app.setting.click;

import android.view.View;

import com.pelrotia.zhiqiu.business.setting.activity.BaseSettingsActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Runs the woven left-click body with the captured activity, view and join point.
public class BaseSettingsLeftClickAction extends AroundClosure {

    public BaseSettingsLeftClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is fixed as activity, view, join point. Any other packing throws
        // ClassCastException here.
        ((BaseSettingsActivity) state[0]).onLeftClick((View) state[1]);
        // Always returns null to the around advice.
        return null;
    }
}
