/*
 * Binds a text row whose root is a LinearLayout, with a nested LinearLayout, a TextView and a
 * plain View found by id. The constructors map the views into slots, pass them to the base class
 * and mark the binding dirty. executeBindings only resets the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextRowBinding extends TextRowBindingBase {
  @Nullable
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final LinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Four slots: slot 0 for the root and slots 1 to 3 for these ids.
    sparseIntArray.put(2131363649, 1);
    sViewsWithIds.put(2131363479, 2);
    sViewsWithIds.put(2131362587, 3);
  }
  
  public TextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  
  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private TextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] arrayOfObject) {
    // Slot 3 becomes the inner LinearLayout passed to the base class, separate from the root
    // LinearLayout in slot 0. Slot 1 is the plain View.
    super(bindingComponent, root, 0, (LinearLayout)arrayOfObject[3], (TextView)arrayOfObject[2], (View)arrayOfObject[1]);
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
