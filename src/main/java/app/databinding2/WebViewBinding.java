/*
 * Binding for a web page screen: a FrameLayout root holding another FrameLayout, a title bar and a
 * GenzWebView, with no variables. One mapBindings pass fills four slots, the three children go to
 * the superclass, and the root is kept as mboundView0. The rebind methods only set and clear a
 * dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.webview.GenzWebView;

import tv.danmaku.ijk.media.player.R;

public class WebViewBinding extends WebTitleBarBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The first key comes from R.id.parent in the imported R class and takes slot 1, the
    // FrameLayout. The two numeric keys take slots 2 and 3, for the title bar and the web view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parent, 1);
    sViewsWithIds.put(2131363548, 2);
    sViewsWithIds.put(2131363677, 3);
  }

  @NonNull
  public final FrameLayout mboundView0;

  public long mDirtyFlags = -1;

  public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[1], (TitleBar) bindings[2],
        (GenzWebView) bindings[3]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions are evaluated, so executing just clears the flags.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
