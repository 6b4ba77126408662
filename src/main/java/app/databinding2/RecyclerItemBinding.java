/*
 * Binding whose root is itself a RecyclerView, with no variables. The constructor maps the tree
 * with size 1 and no tables, so index 0 is the root, and the rebind methods only set and clear a
 * dirty flag.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemBinding extends RecyclerViewBinding4 {
  public long mDirtyFlags = -1;

  public RecyclerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is called inline and only element 0, the root, is used, since no other views are
    // mapped.
    super(bindingComponent, root, 0,
        (RecyclerView) mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
