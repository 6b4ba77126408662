/*
 * Binds a single CommonRecyclerView, taken from slot 0 of a one-slot mapBindings array and stored
 * by the base class as recyclerView. The constructor then attaches the binding to the root and
 * calls invalidateAll. After that, hasPendingBindings is true until executeBindings clears the
 * flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public class RecyclerViewBinding2 extends RecyclerViewBinding2Base {
  public long mDirtyFlags = -1L;
  
  public RecyclerViewBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0, (CommonRecyclerView)ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    // recyclerView is read only after super returns, because the base constructor is what assigns
    // it.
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
