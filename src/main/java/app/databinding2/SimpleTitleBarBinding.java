/*
 * Maps a three-slot view tree, a root layout plus two listed views, onto the superclass fields,
 * with no includes or variables. The root is kept in mboundView0. invalidateAll marks bit 0x1, and
 * executeBindings only clears it, so a rebind updates no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleTitleBarBinding extends TitleBarLayoutBinding2 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // Keys are matched against the inflated views, and values are slots 1 and 2; slot 0 is the
    // root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363548, 1);
    sViewsWithIds.put(2131362577, 2);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public SimpleTitleBarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // null means no included layouts; 3 is the root plus the two listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private SimpleTitleBarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
        );
    // Slot 0 is not passed to the superclass, so the root is kept in this field and its tag is set
    // to null.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // hasPendingBindings reports true from here until executeBindings writes 0.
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
    // Empty switch: local field count is 0, so every notification returns false.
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
