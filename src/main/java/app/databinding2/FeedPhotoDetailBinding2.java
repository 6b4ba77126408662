/*
 * Binds an eleven-slot photo-detail view tree that includes one bottom-button layout, and passes
 * invalidation, lifecycle and rebinding on to that included binding. mapBindings fills the slots
 * from the static tables. The constructor passes ten of them to the superclass and keeps the root
 * itself. mDirtyFlags holds pending work: invalidateAll writes 0x2, a header change ORs 0x1,
 * hasPendingBindings also asks the included binding, and executeBindings clears the flags and then
 * binds the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.danmaku.ijk.media.player.R;

public class FeedPhotoDetailBinding2 extends FeedPhotoDetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // Eleven slots: slot 1 hosts the include, whose binding goes to slot 2, and slots 3 to 10 come
    // from sViewsWithIds below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1, new String[] {"layout_feed_detail_bottom_button"}, new int[] {2}, new int[] {2131558898});
    sViewsWithIds = new SparseIntArray();
    // Each key is matched against the inflated views, and its value is the slot that view fills.
    sViewsWithIds.put(2131363548, 3);
    sViewsWithIds.put(2131362499, 4);
    sViewsWithIds.put(2131363508, 5);
    sViewsWithIds.put(2131363428, 6);
    sViewsWithIds.put(2131363291, 7);
    sViewsWithIds.put(2131362472, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
    sViewsWithIds.put(2131362549, 10);
  }

  /**
   * Slot 0 is never passed to the superclass constructor, so this field is the only typed
   * reference to the root here.
   */
  @NonNull
  public final cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout mboundView0;

  public FeedPhotoDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 must equal the capacity of sIncludes and cover the highest slot, 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FeedPhotoDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (app.databinding2.LayoutFeedDetailBottomButtonBinding) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (com.pelrotia.zhiqiu.widget.FeedPhotoDetailKeyboard) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[9]
        , (com.pelrotia.zhiqiu.widget.FollowStatusButton) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
        , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[3]
        );
    // Slots 0 and 1 are not listed in sViewsWithIds; both get their tags set to null once mapped.
    this.contentLayout.setTag(null);
    // The cast requires the root to be a KPSwitchRootLinearLayout, or construction throws
    // ClassCastException.
    this.mboundView0 = (cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, so every field is assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any earlier bits with 0x2; the header bit is not needed because the included
      // binding is invalidated on the next line.
      mDirtyFlags = 0x2L;
    }
    includedHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts, so this can return true while mDirtyFlags
    // is 0.
    if (includedHeader.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner as this one.
    includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included header; every other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedHeader((app.databinding2.LayoutFeedDetailBottomButtonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedHeader(app.databinding2.LayoutFeedDetailBottomButtonBinding IncludedHeader, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
          // ORs in 0x1, so a header change after invalidateAll turns 0x2 into 0x3.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing happens before binding, so a change during executeBindingsOn sets a new bit
      // rather than being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(includedHeader);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includedHeader
      flag 1 (0x2L): null
    flag mapping end*/
}
