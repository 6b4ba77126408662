/*
 * Binds a row with an icon and text whose root is a LinearLayout. Views are gathered by
 * mapBindings into slots given by sViewsWithIds, and the base class receives slots 1 to 4 as typed
 * fields. A single dirty flag, locked on the binding, tracks whether a rebind is pending.
 * Rebinding only clears the flag.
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

public class IconTextRowBinding extends IconTextRowBindingBase {
  @Nullable
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final LinearLayout mboundView0;
  
  /**
   * Starts at -1, with all bits set, and is set to 1 by invalidateAll in the constructor.
   * hasPendingBindings treats any nonzero value as pending until executeBindings writes 0.
   */
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362499, 1);
    sViewsWithIds.put(2131363339, 2);
    sViewsWithIds.put(2131363447, 3);
    sViewsWithIds.put(2131363504, 4);
  }
  
  public IconTextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  
  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private IconTextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] arrayOfObject) {
    // Slot 1 is the ImageView, slots 2 and 4 are the two LargerSizeTextView widgets, and slot 3 is
    // the TextView.
    super(bindingComponent, root, 0, (ImageView)arrayOfObject[1], (LargerSizeTextView)arrayOfObject[2], (TextView)arrayOfObject[3], (LargerSizeTextView)arrayOfObject[4]);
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
    // Called after the synchronized block ends, so the lock is not held while the base class
    // schedules the rebind.
    requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
