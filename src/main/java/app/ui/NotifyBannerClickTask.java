/*
 * AspectJ around-closure for a banner click. run takes the banner item, clicked view and join
 * point from the stored state, ignores its own argument, calls the static
 * NotifyBannerItem.handleClick, and returns null.
 */
package app.ui;

import android.view.View;

import com.pelrotia.zhiqiu.widget.NotifyBannerItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NotifyBannerClickTask extends AroundClosure {
    public NotifyBannerClickTask(Object[] arg) {
        super(arg);
    }

    @Override
    public Object run(Object[] arg) {
        Object[] temp = (Object[]) this.state;
        NotifyBannerItem view = (NotifyBannerItem) temp[0];
        View v = (View) temp[1];
        JoinPoint ctx = (JoinPoint) temp[2];
        NotifyBannerItem.handleClick();
        return null;
    }
}
