/*
 * Shows and hides the soft keyboard through one InputMethodManager, fetched from
 * ViewUtils.appContext on first use and cached in a static field. The fetch sits inside
 * synchronized (lock), so racing first calls look it up once. showKeyboardDelayed posts
 * showKeyboard to a main-looper Handler, created on first use, so it runs on the main thread after
 * delay milliseconds.
 */
package app.util;

import app.ui.util.ViewUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


/**
 * 键盘工具类
 */
public class SoftInputUtil {
  public static Handler mainHandler;

  public static void hideKeyboard(View view) {
    if (view == null) {
      return;
    }
    synchronized (lock) {
      if (inputMethodManager == null) {
        inputMethodManager = (InputMethodManager) ViewUtils.appContext.getSystemService(
            Context.INPUT_METHOD_SERVICE);
      }
    }
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * 显示键盘
   */
  public static void showKeyboard(EditText editText) {
    if (editText == null) {
      return;
    }
    synchronized (lock) {
      if (inputMethodManager == null) {
        inputMethodManager = (InputMethodManager) ViewUtils.appContext.getSystemService(
            Context.INPUT_METHOD_SERVICE);
      }
    }
    // Focus comes first because showSoftInput acts only on the view that currently holds input
    // focus.
    editText.setFocusable(true);
    editText.requestFocus();
    inputMethodManager.showSoftInput(editText, 0);
  }

  public static void showKeyboardDelayed(final EditText editText, int delay) {
    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    mainHandler.postDelayed(() -> {
      showKeyboard(editText);
    }, delay);
  }

  public static InputMethodManager inputMethodManager;
  public static final Object lock = new Object();
}
