/*
 * Wraps a captured CountrySelectPagePresenter and JoinPoint as an AspectJ around-closure, so that
 * running the closure calls the presenter's original getCountryCode body.
 */
package login.callbacks;

import com.pelrotia.zhiqiu.business.login.mvp.presenter.CountrySelectPagePresenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-advice closure that runs the original country code request body.
 */
public class CountryCodeFetchTask extends AroundClosure {

    public CountryCodeFetchTask(final Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        // Slot 0 must hold the presenter and slot 1 the join point; the args passed to run are
        // ignored and it always returns null.
        CountrySelectPagePresenter.getCountryCode_aroundBody0((CountrySelectPagePresenter) this.state[0],
                (JoinPoint) this.state[1]);
        return null;
    }
}
