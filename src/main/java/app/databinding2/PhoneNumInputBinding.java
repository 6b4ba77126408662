/*
 * Maps a six-slot view tree with no included layouts and no variables onto the superclass fields.
 * The root is kept in mboundView0. invalidateAll marks bit 0x1 and requests a rebind, and
 * executeBindings only clears the flags. A rebind therefore updates no views here; it only moves
 * hasPendingBindings back to false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoneNumInputBinding extends PhoneNumberInputBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static  {
    // Keys are matched against the inflated views, and values are slots 1 to 5, which leaves slot
    // 0 for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363548, 1);
    sViewsWithIds.put(2131363189, 2);
    sViewsWithIds.put(2131362150, 3);
    sViewsWithIds.put(2131363335, 4);
    sViewsWithIds.put(2131363334, 5);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public PhoneNumInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // null means no included layouts; 6 is the slot count, the root plus the five listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private PhoneNumInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: nothing is observed, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (com.pelrotia.zhiqiu.common.ui.widget.PhoneNumInputEditText) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root is not in sViewsWithIds; its tag is set to null once mapped.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single flag; hasPendingBindings returns true until executeBindings writes 0
      // again.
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
    // Empty switch: every change notification returns false and schedules no rebind.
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
