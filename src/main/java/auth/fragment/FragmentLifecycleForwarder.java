/*
 * Relays every FragmentManager lifecycle event to a FragmentEventListener, so that listener sees
 * fragment events through its own interface. Each override first calls the superclass method and
 * then passes the same arguments, unchanged, to the delegate. An instance does nothing until it is
 * registered with FragmentManager.registerFragmentLifecycleCallbacks. The delegate must be
 * non-null, since each event dereferences it.
 */
package auth.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentLifecycleForwarder extends FragmentManager.FragmentLifecycleCallbacks {

    /**
     * Read on every event and never null-checked, so a null or later-cleared delegate makes the
     * next event throw NullPointerException.
     */
    public FragmentEventListener delegate;

    public FragmentLifecycleForwarder(FragmentEventListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        super.onFragmentActivityCreated(fm, fragment, savedInstanceState);
        delegate.onFragmentActivityCreated(fm, fragment, savedInstanceState);
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        super.onFragmentAttached(fm, fragment, context);
        delegate.onFragmentAttached(fm, fragment, context);
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        super.onFragmentCreated(fm, fragment, savedInstanceState);
        delegate.onFragmentCreated(fm, fragment, savedInstanceState);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        super.onFragmentDestroyed(fm, fragment);
        delegate.onFragmentDestroyed(fm, fragment);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
        super.onFragmentDetached(fm, fragment);
        delegate.onFragmentDetached(fm, fragment);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        super.onFragmentPaused(fm, fragment);
        delegate.onFragmentPaused(fm, fragment);
    }

    /**
     * Fires before onFragmentAttached, while the fragment is not yet attached to its context.
     */
    @Override
    public void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context) {
        super.onFragmentPreAttached(fm, fragment, context);
        delegate.onFragmentPreAttached(fm, fragment, context);
    }

    /**
     * Fires before the fragment's own onCreate, ahead of onFragmentCreated.
     */
    @Override
    public void onFragmentPreCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        super.onFragmentPreCreated(fm, fragment, savedInstanceState);
        delegate.onFragmentPreCreated(fm, fragment, savedInstanceState);
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        super.onFragmentResumed(fm, fragment);
        delegate.onFragmentResumed(fm, fragment);
    }

    /**
     * The delegate receives the same outState bundle, so anything it puts there is saved with the
     * fragment's state.
     */
    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment fragment, Bundle outState) {
        super.onFragmentSaveInstanceState(fm, fragment, outState);
        delegate.onFragmentSaveInstanceState(fm, fragment, outState);
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        super.onFragmentStarted(fm, fragment);
        delegate.onFragmentStarted(fm, fragment);
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment fragment) {
        super.onFragmentStopped(fm, fragment);
        delegate.onFragmentStopped(fm, fragment);
    }

    /**
     * Passes the fragment's newly created root view, so the delegate can act on that view
     * hierarchy.
     */
    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle savedInstanceState) {
        super.onFragmentViewCreated(fm, fragment, view, savedInstanceState);
        delegate.onFragmentViewCreated(fm, fragment, view, savedInstanceState);
    }

    /**
     * Fires after the fragment's view is destroyed, before onFragmentDestroyed and
     * onFragmentDetached.
     */
    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        super.onFragmentViewDestroyed(fm, fragment);
        delegate.onFragmentViewDestroyed(fm, fragment);
    }
}
