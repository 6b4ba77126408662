/*
 * Binds a crop screen whose root LinearLayout includes a confirm-view layout, and tracks that
 * nested binding so its changes mark this binding dirty. The static tables tell mapBindings where
 * each view sits in a three-slot array, which the private constructor unpacks for the base class.
 * invalidateAll, onFieldChange, hasPendingBindings and executeBindings share mDirtyFlags under a
 * lock on this object, and each of them also reaches confirmView.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class CropActivityBinding extends BaseCropActivityBinding  {

    @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
  public static final SparseIntArray viewIdToIndex;
  static {
    // Slot 0 is the root layout, which includes the confirm view; that binding lands in slot 1,
    // and mCropLayout is found by id into slot 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    includedLayouts.setIncludes(0, 
            new String[]{"ucrop_confirm_view"},
            new int[]{1},
            new int[]{com.pelrotia.zhiqiu.business.R.layout.ucrop_confirm_view});
    viewIdToIndex = new SparseIntArray();
    viewIdToIndex.put(com.pelrotia.zhiqiu.business.R.id.mCropLayout, 2);
  }

  public CropActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
  }

  private CropActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observed local field: id 0 is the included confirm binding, handled by
    // onFieldChange.
    super(bindingComponent, root, 1
      , (LinearLayout) bindings[2]
      , (CropConfirmViewBinding) bindings[1]
      , (LinearLayout) bindings[0]
      );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment sets only the invalidate-all bit 0x2 and drops any earlier 0x1.
        mDirtyFlags = 0x2L;
    }
    confirmView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (confirmView.hasPendingBindings()) {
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewLayout((CropConfirmViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewLayout(CropConfirmViewBinding ViewLayout, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      // A whole-object change ORs in bit 0x1, so flags 0x0 become 0x1; any other field id leaves
      // the flags alone and returns false.
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    confirmView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    // The flags are cleared before the child runs, so a change reported during that run sets fresh
    // bits instead of being erased.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(confirmView);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ViewLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
