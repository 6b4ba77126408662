/*
 * Callback contract with one method per fragment lifecycle step, declared in order from pre-attach
 * to detach with view destruction before destroy. Each method gets the FragmentManager and the
 * fragment, plus the context, saved state or view its step concerns. An implementer must write
 * every method, since none has a default.
 */
package auth.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Receives the fragment lifecycle events that FragmentLifecycleForwarder relays.
 */
public interface FragmentEventListener {

    void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context);

    void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context);

    void onFragmentPreCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState);

    void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState);

    void onFragmentActivityCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState);

    void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle savedInstanceState);

    void onFragmentStarted(FragmentManager fm, Fragment fragment);

    void onFragmentResumed(FragmentManager fm, Fragment fragment);

    void onFragmentPaused(FragmentManager fm, Fragment fragment);

    void onFragmentStopped(FragmentManager fm, Fragment fragment);

    void onFragmentSaveInstanceState(FragmentManager fm, Fragment fragment, Bundle outState);

    void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment);

    void onFragmentDestroyed(FragmentManager fm, Fragment fragment);

    void onFragmentDetached(FragmentManager fm, Fragment fragment);
}
