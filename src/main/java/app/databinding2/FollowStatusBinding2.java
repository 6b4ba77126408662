/*
 * Holds the views of a follow-status row whose root is a LinearLayout. The public constructor
 * finds the row's views by id with mapBindings, passes them to the base class and calls
 * invalidateAll. State is one dirty flag guarded by the binding's own lock: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it. onFieldChange returns false, and
 * setVariable returns true for any id without storing anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

public class FollowStatusBinding2 extends FollowStatusBinding2Base {
  @Nullable
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final LinearLayout mboundView0;
  
  /**
   * Starts with all bits set until the constructor's invalidateAll lowers it to 1. Any nonzero
   * value counts as pending, and executeBindings resets it to 0.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362499, 1);
    sViewsWithIds.put(2131363665, 2);
    sViewsWithIds.put(2131363508, 3);
    sViewsWithIds.put(2131363255, 4);
    sViewsWithIds.put(2131363217, 5);
    sViewsWithIds.put(2131362422, 6);
  }
  
  public FollowStatusBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at index 0 and the six ids above at 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  
  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private FollowStatusBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] arrayOfObject) {
    // Slot order differs from argument order: the FollowStatusButton comes from slot 5, and the
    // first ImageView comes from slot 6.
    super(bindingComponent, root, 0, (ImageView)arrayOfObject[6], (ImageView)arrayOfObject[1], (FollowStatusButton)arrayOfObject[5], (TextView)arrayOfObject[4], (LargerSizeTextView)arrayOfObject[3], (View)arrayOfObject[2]);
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
