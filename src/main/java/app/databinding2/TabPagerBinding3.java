/*
 * Binds a tabbed page whose root is a CustomAndroidXSwipeRefreshLayout, passing the app bar, tab
 * strip, pager, title bar and labels to TabbedRefreshBinding. Twelve slots are mapped; the root in
 * slot 0 goes to the superclass as refreshLayout, so no separate root field is kept here. After
 * construction invalidateAll requests a rebind. Nothing is bound to variables or fields, so
 * executeBindings just resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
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

public class TabPagerBinding3 extends TabbedRefreshBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Every non-root slot, 1 to 11, is located by id; there are no includes, so mapBindings
    // receives null for them.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131361922, 1);
    viewIdMap.put(2131363495, 2);
    viewIdMap.put(2131363493, 3);
    viewIdMap.put(2131363450, 4);
    viewIdMap.put(2131362740, 5);
    viewIdMap.put(2131362739, 6);
    viewIdMap.put(2131363451, 7);
    viewIdMap.put(2131363648, 8);
    viewIdMap.put(2131363131, 9);
    viewIdMap.put(2131363548, 10);
    viewIdMap.put(2131363672, 11);
  }

  public long dirtyFlags = -1;

  public TabPagerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
  }

  // Receives the views mapped once from the layout.
  private TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed as the fourth argument; the others also follow the superclass order rather
    // than slot order.
    super(bindingComponent, root, 0,
        (AppBarLayout) bindings[1],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[5],
        (CustomAndroidXSwipeRefreshLayout) bindings[0],
        (SlidingTabLayout) bindings[9],
        (LargerSizeTextView) bindings[4],
        (LargerSizeTextView) bindings[7],
        (TextView) bindings[3],
        (LargerSizeTextView) bindings[2],
        (TitleBar) bindings[10],
        (View) bindings[8],
            (ViewPager) bindings[11]);
    // refreshLayout is slot 0, the root, so its tag is cleared here in place of a rootLayout
    // field.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variable id is accepted and ignored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
