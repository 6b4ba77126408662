/*
 * Binding for a tabbed home screen: an app bar, sliding tab strip, ViewPager, title bar and
 * several other views inside a CustomAndroidXSwipeRefreshLayout root. The public constructor finds
 * all ten views in one mapBindings pass, and the private one casts them into superclass fields.
 * The binding has no variables, so its rebind cycle only sets and clears a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class MainTabsBinding2 extends HomeTabBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Nine ids map to slots 1 to 9 and the root takes slot 0, giving the array size of 10 used
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361922, 1);
    sViewsWithIds.put(2131363333, 2);
    sViewsWithIds.put(2131363262, 3);
    sViewsWithIds.put(2131362670, 4);
    sViewsWithIds.put(2131363648, 5);
    sViewsWithIds.put(2131363131, 6);
    sViewsWithIds.put(2131363548, 7);
    sViewsWithIds.put(2131363672, 8);
    sViewsWithIds.put(2131362441, 9);
  }

  public long mDirtyFlags = -1;

  public MainTabsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private MainTabsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (ImageView) bindings[9],
        (LinearLayout) bindings[4], (CustomAndroidXSwipeRefreshLayout) bindings[0],
        (SlidingTabLayout) bindings[6], (TextView) bindings[3], (LargerSizeTextView) bindings[2],
        (TitleBar) bindings[7], (View) bindings[5], (ViewPager) bindings[8]);
    // Here the root itself is the refresh layout from slot 0, so its tag is cleared before
    // setRootTag attaches this binding to it.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit; any nonzero value, including the initial -1, counts as
        // pending.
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
