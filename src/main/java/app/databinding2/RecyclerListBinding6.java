/*
 * Binds a layout whose only collected view is a CommonRecyclerView, which the base class keeps as
 * recyclerView. No id table is passed, so mapBindings returns a one-slot array. The dirty flag
 * works as in the other bindings: it is 1 after construction and cleared by executeBindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class RecyclerListBinding6 extends RecyclerPageBinding3 {
  public long mDirtyFlags = -1L;
  
  public RecyclerListBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, (CommonRecyclerView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // Slot 0, the root's slot in mapBindings, holds the recycler view, so clearing its plain tag
    // clears the root's tag.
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
