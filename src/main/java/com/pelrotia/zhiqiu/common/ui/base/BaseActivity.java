/*
 * Base activity that sets the layout, sets up the status bar, plays enter and exit animations,
 * records the resumed activity and cleans up status bar state on destroy. onCreate works in order.
 * It first finishes a duplicate launcher start, then sets the layout unless useDataBinding is
 * true. Next it styles the status bar: with system UI flags when hasKeyboard is true, otherwise
 * through StatusBarHelper. Finally it calls initAnim before playing the enter animation.
 */
package com.pelrotia.zhiqiu.common.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pelrotia.zhiqiu.common.R;

import app.transition.anim.EnterAnimation;
import app.transition.anim.ExitAnimation;
import app.main.core.common.ui.dialog.statusbar.GlobalLayoutListener;
import app.main.core.common.ui.dialog.statusbar.StatusBarConfig;
import app.main.core.common.ui.dialog.statusbar.StatusBarHelper;
import app.ui.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {

  public boolean enableSwipeBack() {
    return false;
  }

  public boolean hadLoadData;

  public EnterAnimation animIn = EnterAnimation.DEFAULT;

  public ExitAnimation animOut = ExitAnimation.DEFAULT;

  public boolean fitsSystemWindows() {
    return true;
  }

  /**
   * 状态栏颜色
   */
  public int statusBarColor() {
    return R.color.transparent;
  }

  /**
   * 是否开启白色状态栏
   */
  public boolean statusBarDarkFont() {
    return true;
  }

  public boolean hasKeyboard() {
    return false;
  }

  public boolean swipeOpenNewPage(int delayMillis) {
    return false;
  }

  public boolean useDataBinding() {
    return false;
  }

  public abstract void startLoadData();

  public abstract int getLayoutId();

  public void initAnim() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When the duplicate-launch check finishes the activity, the rest of setup is skipped.
    if (fixSomeDevicesBug()) {
      return;
    }

    // With data binding, the subclass must set the content view itself.
    if (!useDataBinding()) {
      setContentView(getLayoutId());
    }
    if (hasKeyboard()) {
      // The light status bar flag needs API 23 (M). On older versions this branch changes nothing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (statusBarDarkFont()) {
          getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
          getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
      }
    } else {
      boolean fitsSystemWindows = fitsSystemWindows();
      int statusBarColor = statusBarColor();
      boolean statusBarDarkFont = statusBarDarkFont();
      // No status bar helper is set up for an activity that is already finishing.
      if (!isFinishing()) {
        StatusBarHelper helper = StatusBarHelper.with(this);
        helper.config.statusBarColor = ContextCompat.getColor(helper.activity, statusBarColor);
        helper.fitsSystemWindows(fitsSystemWindows);
        StatusBarConfig config = helper.config;
        config.autoDarkModeStatusBar = false;
        config.autoDarkModeNavigationBar = false;
        helper.statusBarDarkFont(statusBarDarkFont, statusBarDarkFont ? 0.5F : 1.0F);
        helper.init();
      }
    }

    // initAnim runs first, so a subclass can change animIn or animOut before the enter animation
    // plays.
    initAnim();
    activityAnimIN().anim(this);
  }

  @Override
  public void onResume() {
    super.onResume();
      // A weak reference lets the static field point at the foreground activity without keeping it
      // alive after it is destroyed.
      ViewUtils.currentActivity = new WeakReference<>(this);
  }

  @Override
  public void finish() {
    super.finish();
    activityAnimOUT().anim(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The content observer and the keyboard layout listener are detached and cleared, so they no
    // longer refer to this activity.
    StatusBarHelper helper = StatusBarHelper.with(this);
    Activity activity = helper.activity;
    if (activity != null) {
      if (helper.contentObserver != null) {
        activity.getContentResolver().unregisterContentObserver(helper.contentObserver);
        helper.contentObserver = null;
      }
      GlobalLayoutListener keyboardListener = helper.keyboardListener;
      if (keyboardListener != null) {
        // The listener is removed only if it was registered, and the flag is reset afterwards.
        if (keyboardListener.registered) {
          keyboardListener.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
          keyboardListener.registered = false;
        }
        helper.keyboardListener = null;
      }
    }
    // drop every cached status bar helper that belongs to this activity
    Iterator<Map.Entry<String, StatusBarHelper>> iterator = StatusBarHelper.instances.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<String, StatusBarHelper> entry = iterator.next();
      // Any key that contains this helper's tag matches, the tag itself included.
      if (entry.getKey().contains(helper.tag) || entry.getKey().equals(helper.tag)) {
        iterator.remove();
      }
    }
  }

  /**
   * Returns true after finishing when the activity is not the task root and was started with the
   * launcher's MAIN action and LAUNCHER category. A launcher tap on top of an existing task
   * therefore closes this new instance.
   */
  private boolean fixSomeDevicesBug() {
    if (!isTaskRoot()) {
      Intent intent = getIntent();
      String action = intent.getAction();
      if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action
          .equals(Intent.ACTION_MAIN)) {
          finish();
          return true;
      }
    }
    return false;
  }

  public EnterAnimation activityAnimIN() {
    return animIn;
  }

  public ExitAnimation activityAnimOUT() {
    return animOut;
  }

}
