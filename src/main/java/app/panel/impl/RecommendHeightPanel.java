/*
 * Keeps hide and visibility flags for a host panel view and applies them during measurement.
 * requestHide sets hidden, a VISIBLE request through handleVisibility clears it, and measureHidden
 * turns a hidden host GONE with zero-sized exact measure specs. isVisible reports only the hidden
 * flag, while isVisibleFlagSet reports visible.
 */
package app.panel.impl;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import cn.dreamtobe.kpswitch.R;

import com.growingio.android.sdk.autoburry.VdsAgent;

import widget.keyboard.panel.ManagedPanel;

public class RecommendHeightPanel implements ManagedPanel {
    public final View hostView;
    public boolean hidden = false;
    public boolean ignoreRecommendHeight = false;
    public boolean visible = false;

    public RecommendHeightPanel(View hostView, AttributeSet attrs) {
        this.hostView = hostView;
        if (attrs != null) {
            TypedArray a = null;
            try {
                a = hostView.getContext().obtainStyledAttributes(attrs, R.styleable.KPSwitchPanelLayout);
                // Read from the KPSwitchPanelLayout styleable, false when absent; the finally
                // block recycles the TypedArray even if reading throws.
                ignoreRecommendHeight = a.getBoolean(R.styleable.KPSwitchPanelLayout_ignore_recommend_height, false);
            } finally {
                if (a != null) {
                    a.recycle();
                }
            }
        }
    }

    public boolean handleVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            hidden = false;
        }
        // Returns true when the requested visibility is already the current one, or when the
        // visible flag is set and VISIBLE is requested.
        if (visibility == hostView.getVisibility()) {
            return true;
        }
        return visible && visibility == View.VISIBLE;
    }

  @Override
  public boolean isVisibleFlagSet() {
    return visible;
  }

  @Override
  public void requestHide() {
    hidden = true;
  }

  public int[] measureHidden(int widthMeasureSpec, int heightMeasureSpec) {
        if (hidden) {
            hostView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(hostView, View.GONE);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY);
        }
      // Specs come back as a two-element array, width first, unchanged when not hidden.
      return new int[] {widthMeasureSpec, heightMeasureSpec};
  }

  @Override
  public void handleShow() {
      // Always throws, so callers must show the host view themselves.
      throw new IllegalAccessError("You can't invoke handle show in handler, please instead of handling in the panel layout, maybe just need invoke super.setVisibility(View.VISIBLE)");
  }

  @Override
  public boolean isVisible() {
    return !hidden;
  }
}
