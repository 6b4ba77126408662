/*
 * Hosts a stack of preference screens inside one activity, in the settings container under a title
 * bar whose text follows the visible screen. On a fresh start it places the subclass's
 * firstFragment. Each preference that names a fragment is built and pushed onto the back stack by
 * onPreferenceStartFragment, which also sets the title from that preference. The title is saved in
 * onSaveInstanceState and restored in onCreate while pushed screens remain, and the back stack
 * listener resets it to getTitleString once the stack empties. getTitleBar is called during
 * onCreate, so it must already return a usable view after super.onCreate returns.
 */
package com.pelrotia.zhiqiu.business.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPActivity;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import app.list.presenter.BasePresenter;
import app.aspect.SingleClick;
import app.ui.dialog.titlebar.TitleBarListener;

import java.util.List;

public abstract class BaseSettingsActivity<P extends BasePresenter, Binding extends ViewDataBinding> extends BaseMVPActivity<P, Binding>
        implements PreferenceFragmentCompat.OnPreferenceStartFragmentCallback, TitleBarListener {

    /**
     * Bundle key under which the current title is saved and read back after recreation.
     */
    public static final String TITLE_TAG = "settingsActivityTitle";

    /**
     * Called only when the activity starts without saved state, because on recreation the fragment
     * manager brings back the fragments it already held.
     */
    public abstract Fragment firstFragment();

    public abstract TitleBar getTitleBar();

    public abstract String getTitleString();

    @Override
    public void startLoadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frame_title_bar;
    }

    @Override
    public void onRightClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    @SingleClick
    @Override
    public void onLeftClick(View view) {
        // The title bar's back button first pops one pushed preference screen. Only when nothing
        // is left to pop does it fall through to onBackPressed, which runs finishBefore and then
        // leaves the activity.
        if (!getSupportFragmentManager().popBackStackImmediate()) {
            onBackPressed();
        }
    }

    public void onFloatingButtonClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment currently in the manager receives the result, whichever of them started
        // the request.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        for (Fragment item : list) {
            item.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // finishBefore is the subclass hook that runs before the default back handling; it is
        // empty here.
        finishBefore();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation, since the restored back stack already holds the screens and
        // adding firstFragment again would put a second copy on top.
        if (savedInstanceState == null) {
            // The four animations are enter and exit for a push, then popEnter and popExit for
            // going back. The same four are used in onPreferenceStartFragment.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction().setCustomAnimations(
                    R.anim.common_activity_right_in, R.anim.common_activity_left_out,
                    R.anim.common_activity_left_in, R.anim.common_activity_right_out);
            fragmentTransaction.replace(R.id.settings_container, firstFragment()).commit();
        }
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> {
                    // Fires after every stack change, but only restores the base title when the
                    // last pushed screen has been popped.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                        setTitle(getTitleString());
                    }
                });
        getTitleBar().setOnTitleBarListener(this);
        getTitleBar().titleText.setText(getTitleString());
        // The previous line put the base title in the bar, so after recreation with pushed screens
        // the saved title must overwrite it.
        if (savedInstanceState != null && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            setTitle(savedInstanceState.getCharSequence(TITLE_TAG));
        }
    }

    @Override
    public boolean onPreferenceStartFragment(@NonNull PreferenceFragmentCompat caller, Preference pref) {
        // The preference's extras become the new fragment's arguments, and pref.getFragment
        // supplies the class name that the fragment factory instantiates.
        final Bundle args = pref.getExtras();
        final Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(
                getClassLoader(), pref.getFragment());
        fragment.setArguments(args);
        // Links the new screen back to the preference screen that opened it, with request code 0.
        fragment.setTargetFragment(caller, 0);
        // Replace the existing Fragment with the new Fragment
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.common_activity_right_in, R.anim.common_activity_left_out,
                        R.anim.common_activity_left_in, R.anim.common_activity_right_out)
                .replace(R.id.settings_container, fragment).addToBackStack(null).commit();
        setTitle(pref.getTitle());
        // Returning true tells the preference library that this activity handled the navigation.
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save current activity title
        outState.putCharSequence(TITLE_TAG, getTitle());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps the title bar text in step with the activity title on every setTitle, including
        // the calls from the back stack listener and from restore.
        getTitleBar().titleText.setText(title);
    }

    public void finishBefore() {

    }
}
