/*
 * Runs the recent search container's static clear-click handler from an AspectJ around-advice
 * closure, passing it the container and the clicked view.
 */
package g.n0.b.q.search;

import android.view.View;

import com.pelrotia.zhiqiu.widget.search.RecentSearchContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the clear click handling of the recent search container.
public class RecentSearchClickAction extends AroundClosure {

    public RecentSearchClickAction(Object[] variables) {
        super(variables);
    }

    @Override
    public Object run(Object[] args) {
        // State holds the container at index 0, the view at 1 and the join point at 2; run always
        // returns null.
        Object[] vars = this.state;
        RecentSearchContainer container = (RecentSearchContainer) vars[0];
        View view = (View) vars[1];
        JoinPoint joinPoint = (JoinPoint) vars[2];
        RecentSearchContainer.onClearClick(container, view);
        return null;
    }
}
