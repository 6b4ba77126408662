/*
 * On a hide request, turns an INVISIBLE host view GONE, and while a fallbackView is set, leaves
 * the host INVISIBLE, returns focus to that view and clears it; each visibility change is reported
 * to VdsAgent.
 */
package app.panel.impl;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

import widget.keyboard.panel.util.PanelUtils;

public class PanelVisibilityHelper {

  public final View hostView;
  public View fallbackView;

  public PanelVisibilityHelper(View hostView) {
    this.hostView = hostView;
  }

  public void applyVisibility(boolean isVisible) {
    if (!isVisible && hostView.getVisibility() == View.INVISIBLE) {
      hostView.setVisibility(View.GONE);
      VdsAgent.onSetViewVisibility(hostView, View.GONE);
    }
    if (!isVisible && fallbackView != null) {
      hostView.setVisibility(View.INVISIBLE);
      VdsAgent.onSetViewVisibility(hostView, View.INVISIBLE);
      PanelUtils.restoreFocus(fallbackView);
      fallbackView = null;
    }
  }
}
