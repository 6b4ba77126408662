/*
 * Binds a layout that holds one CommonRecyclerView, stored by the base class as recyclerView. The
 * public constructor collects the views with no id table and forwards the array to a private
 * constructor. That constructor unpacks slot 0, clears its tag, attaches the binding to the root
 * and marks it dirty.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class RecyclerSectionBinding extends RecyclerSheetBinding {
  public long mDirtyFlags = -1L;
  
  public RecyclerSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array has one slot because no id table was given. That slot is cast to
    // CommonRecyclerView and handed to the base class.
    super(bindingComponent, root, 0, (CommonRecyclerView) bindings[0]);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  public void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }
  
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
