/*
 * Binds a seven-slot view tree that includes one bottom-button layout, and passes invalidation,
 * lifecycle and rebinding on to that included binding. The static tables tell mapBindings where
 * each view goes. The constructor hands those slots to the superclass, clears tags and ends with
 * invalidateAll. mDirtyFlags records pending work: invalidateAll and header changes set bits,
 * hasPendingBindings reads them together with the included binding's state, and executeBindings
 * clears them before it binds the included layout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.danmaku.ijk.media.player.R;

public class CommunityCommentBinding2 extends CommunityCommentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // Capacity 7 matches the slot count given to mapBindings; slot 1 holds the include, and the
    // included binding lands in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, new String[] {"layout_feed_detail_bottom_button"}, new int[] {2}, new int[] {2131558898});
    sViewsWithIds = new SparseIntArray();
    // Each key is matched against the inflated views, and its value is that view's slot; these
    // entries fill slots 3 to 6 and leave 0 and 1 unlisted.
    sViewsWithIds.put(2131363548, 3);
    sViewsWithIds.put(2131363480, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(2131362549, 6);
  }

  public CommunityCommentBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The include table and the id table are both passed here, so every one of the 7 slots is
    // filled before the private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CommunityCommentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (app.databinding2.LayoutFeedDetailBottomButtonBinding) bindings[2]
        , (com.pelrotia.zhiqiu.widget.CommunityCommentKeyboard) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[5]
        , (com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout) bindings[0]
        , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4]
        , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[3]
        );
    // Slots 0 and 1 have no entry in sViewsWithIds; their tags are set to null once they are
    // mapped.
    this.rootLayout.setTag(null);
    this.swipeRefresh.setTag(null);
    // Stores this binding on the root view so it can later be found from that view.
    setRootTag(root);
    // Runs last, so every field is assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs, so an earlier 0x1 becomes 0x2; the header bit is not needed
      // because the included binding is invalidated directly below.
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
    // Pending work in the included layout also counts, so this returns true even when mDirtyFlags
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
    // The included binding gets the same owner as this one.
    includedHeader.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the included header, is observed; any other id returns false and
    // triggers no rebind.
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
          // ORs in bit 0x1: after invalidateAll leaves 0x2, a change to the whole header makes it
          // 0x3.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before binding, so a change during executeBindingsOn sets
      // a new bit rather than being wiped.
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
