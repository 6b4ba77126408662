/*
 * Binds a layout with a LinearLayout root and a divider between text views. The public constructor
 * collects the views by id through ViewDataBinding.mapBindings and hands them to the base class,
 * then marks the binding dirty. There are no variables or observed fields, so the dirty flag is
 * the only state. executeBindings just clears the flag, and hasPendingBindings reports whether it
 * is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.updatesdk.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class DividerTextBinding extends DividerTextBindingBase {
  @Nullable
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final LinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
    // root. For example, R.id.divider goes to slot 2, which the private constructor passes on as
    // the plain View argument.
    sparseIntArray.put(2131363585, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(2131363579, 3);
    sViewsWithIds.put(2131363580, 4);
  }
  
  public DividerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 5 is one slot for the root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  
  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private DividerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] arrayOfObject) {
    super(bindingComponent, root, 0, (View)arrayOfObject[2], (LargerSizeTextView)arrayOfObject[3], (LargerSizeTextView)arrayOfObject[4], (LargerSizeTextView)arrayOfObject[1]);
    LinearLayout linearLayout = (LinearLayout)arrayOfObject[0];
    this.mboundView0 = linearLayout;
    linearLayout.setTag(null);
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
