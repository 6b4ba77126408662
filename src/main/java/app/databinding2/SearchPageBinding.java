/*
 * Maps a thirteen-slot search page onto the superclass fields and has no included layouts or
 * variables. mapBindings fills slot 0 with the root and slots 1 to 12 from sViewsWithIds. The
 * constructor passes all thirteen to the superclass. invalidateAll marks bit 0x1 and
 * executeBindings only clears it, so rebinding updates no views; it only resets hasPendingBindings
 * to false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.momocv.R;

public class SearchPageBinding extends SearchTabsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // Each key is matched against the inflated views, and its value is that view's slot, 1 to 12,
    // leaving slot 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361922, 1);
    sViewsWithIds.put(2131362714, 2);
    sViewsWithIds.put(2131362726, 3);
    sViewsWithIds.put(2131362725, 4);
    sViewsWithIds.put(R.id.search_bar, 5);
    sViewsWithIds.put(2131362989, 6);
    sViewsWithIds.put(2131362241, 7);
    sViewsWithIds.put(2131363131, 8);
    sViewsWithIds.put(2131363648, 9);
    sViewsWithIds.put(2131363672, 10);
    sViewsWithIds.put(R.id.frame_container, 11);
    sViewsWithIds.put(2131363548, 12);
  }

  public SearchPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // null means no included layouts; 13 equals the highest slot, 12, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private SearchPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Every slot is cast to a concrete type here; slot 0, the root, must be a
    // CustomAndroidXSwipeRefreshLayout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.pelrotia.zhiqiu.widget.search.FindSearchContainer) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.HorizontalScrollView) bindings[3]
        , (com.pelrotia.zhiqiu.widget.search.RecentSearchContainer) bindings[6]
        , (com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout) bindings[0]
        , (com.pelrotia.zhiqiu.widget.search.SearchBar) bindings[5]
        , (android.widget.FrameLayout) bindings[11]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[8]
        , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[12]
        , (android.view.View) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[10]
        );
    // The root is not listed in sViewsWithIds; its tag is set to null once mapped.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Runs last, so the superclass fields are all assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag; hasPendingBindings stays true until executeBindings writes 0.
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
    // Empty switch: with local field count 0 nothing is observed, so every notification returns
    // false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
