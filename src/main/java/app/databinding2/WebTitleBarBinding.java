/*
 * Base type for a layout binding that holds a FrameLayout, a TitleBar and a GenzWebView.
 * Subclasses supply the three views, already found, through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.webview.GenzWebView;

public abstract class WebTitleBarBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final GenzWebView webView;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the three
   * views in final fields.
   */
  public WebTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, TitleBar titleBar, GenzWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
    this.webView = webView;
  }
}
