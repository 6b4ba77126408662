/*
 * Compares each new visible height of a host view with the last accepted one and tells the first
 * ManagedPanel under that view to hide or show. findPanel searches the view tree once and caches
 * the result in panel. The first report only records a baseline, so the panel reacts from the
 * second report onward.
 */
package app.panel.impl;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import app.ui.util.ViewUtils;

import widget.keyboard.panel.ManagedPanel;
import app.core.main.common.utils.DeviceUtils;
import widget.keyboard.panel.util.PanelUtils;

public class KeyboardHeightHandler {

  public final View hostView;
  public final boolean hasNavigationBar;
  public final int statusBarHeight;

  public ManagedPanel panel;
  /**
   * Minus one marks that no baseline height has been recorded yet.
   */
  public int lastOffset = -1;

  public KeyboardHeightHandler(View hostView) {
    this.hostView = hostView;
    statusBarHeight = ViewUtils.getStatusBarHeight(hostView.getContext());
    hasNavigationBar = DeviceUtils.hasNavigationBar(ViewUtils.getActivity(hostView));
  }

  @TargetApi(16)
  public void onKeyboardHeightChanged(int start, int recommendHeight) {
    // With a navigation bar and fitsSystemWindows, the passed height is replaced by the height of
    // the visible display frame.
    if (hasNavigationBar && hostView.getFitsSystemWindows()) {
      Rect r = new Rect();
      hostView.getWindowVisibleDisplayFrame(r);
      recommendHeight = r.bottom - r.top;
    }

    if (recommendHeight < 0) {
      return;
    }

    if (lastOffset < 0) {
      lastOffset = recommendHeight;
      return;
    }
    // Positive when the height shrank: a baseline of 1800 and a new 1000 give 800, which asks the
    // panel to hide.
    int offset = lastOffset - recommendHeight;
    if (offset == 0) {
      return;
    }
    // A change of exactly the status bar height is not a keyboard change.
    if (Math.abs(offset) == statusBarHeight) {
      String.format("offset just equal statusBar height %d", offset);
      return;
    }
    // The baseline moves before the panel and minimum-size checks, so a small or panel-less change
    // still becomes the new reference.
    lastOffset = recommendHeight;
    ManagedPanel panel = findPanel(hostView);
    if (panel == null) {
      return;
    }
    if (Math.abs(offset) < PanelUtils.getMinKeyboardHeight(hostView.getContext())) {
      return;
    }
    if (offset > 0) {
      panel.requestHide();
    } else if (panel.isVisibleFlagSet() && panel.isVisible()) {
      panel.handleShow();
    }
  }

  public final ManagedPanel findPanel(View view) {
    if (this.panel != null) {
      return this.panel;
    } else if (view instanceof ManagedPanel) {
      this.panel = (ManagedPanel) view;
      return panel;
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ManagedPanel panel = findPanel(((ViewGroup) view).getChildAt(i));
        if (panel != null) {
          this.panel = panel;
          return panel;
        }
      }
      return null;
    } else {
      return null;
    }
  }
}
