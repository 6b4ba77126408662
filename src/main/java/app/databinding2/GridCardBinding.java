/*
 * Binds a card layout: a root LinearLayout holding a GridLayout, images, spacers and text views.
 * The constructor pair first collects the views into an id-indexed array, then casts each slot to
 * its type and passes it to the base class. It finishes with invalidateAll, which sets the dirty
 * flag to 1 and requests a rebind. The rebind, executeBindings, only resets the flag to 0, because
 * nothing is bound from variables.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class GridCardBinding extends GridCardBindingBase {
  @Nullable
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final LinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Slots 1 to 9 are filled by id. The count of 10 given to mapBindings adds slot 0 for the root
    // LinearLayout.
    sparseIntArray.put(2131363091, 1);
    sViewsWithIds.put(2131363479, 2);
    sViewsWithIds.put(2131362414, 3);
    sViewsWithIds.put(2131363331, 4);
    sViewsWithIds.put(2131362285, 5);
    sViewsWithIds.put(2131362613, 6);
    sViewsWithIds.put(2131363477, 7);
    sViewsWithIds.put(2131363174, 8);
    sViewsWithIds.put(2131362539, 9);
  }
  
  public GridCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  
  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private GridCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] arrayOfObject) {
    // Each cast must match the view type in the layout, or a ClassCastException is thrown here.
    // For example, slot 5 must hold the GridLayout and slot 1 the Space.
    super(bindingComponent, root, 0, (GridLayout)arrayOfObject[5], (ImageView)arrayOfObject[3], (View)arrayOfObject[9], (LinearLayout)arrayOfObject[6], (Space)arrayOfObject[1], (LargerSizeTextView)arrayOfObject[8], (TextView)arrayOfObject[4], (TextView)arrayOfObject[7], (LargerSizeTextView)arrayOfObject[2]);
    LinearLayout linearLayout = (LinearLayout)arrayOfObject[0];
    this.mboundView0 = linearLayout;
    linearLayout.setTag(null);
    setRootTag(root);
    // Runs last, after mboundView0 is set, so the rebind that requestRebind schedules sees a fully
    // built binding.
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
