/*
 * AroundClosure whose run ignores its arguments and launches the address search screen for a
 * result from the current top activity; run always returns null.
 */
package app.community.feed.ui;

import android.app.Activity;
import android.view.View;

import com.pelrotia.zhiqiu.business.tools.activity.SearchAddressInfoActivity;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchAddressCommand extends AroundClosure {

    public SearchAddressCommand(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] variables) {
        SingleCallback callback = (SingleCallback) state[0];
        View anchor = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        Activity activity = ViewUtils.getTopActivity();
        // A missing or finishing top activity means nothing is launched.
        if (activity != null && !activity.isFinishing()) {
            SearchAddressInfoActivity.launchForResult(activity);
        }

        return null;
    }
}
