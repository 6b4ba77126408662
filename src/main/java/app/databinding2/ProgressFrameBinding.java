/*
 * Binds a layout with a FrameLayout root that holds a ProgressBar, two ImageViews, a
 * RelativeLayout and a plain View. The public constructor collects them by id with mapBindings,
 * and the private constructor passes them in the base class's argument order. A dirty flag under
 * the binding's lock is set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressFrameBinding extends ProgressFrameBindingBase {
  @Nullable
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final FrameLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(2131362503, 1);
    sViewsWithIds.put(2131362387, 2);
    sViewsWithIds.put(2131362963, 3);
    sViewsWithIds.put(2131362101, 4);
    sViewsWithIds.put(2131362649, 5);
  }
  
  public ProgressFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the FrameLayout root at 0 and the five ids at 1 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  
  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private ProgressFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] arrayOfObject) {
    // Slot 4 is passed as the plain View, slot 3 as the ProgressBar and slot 5 as the
    // RelativeLayout.
    super(bindingComponent, root, 0, (View)arrayOfObject[4], (ImageView)arrayOfObject[2], (ImageView)arrayOfObject[1], (RelativeLayout)arrayOfObject[5], (ProgressBar)arrayOfObject[3]);
    FrameLayout frameLayout = (FrameLayout)arrayOfObject[0];
    this.mboundView0 = frameLayout;
    frameLayout.setTag(null);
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
      // Stays pending from construction, where the flag is set to 1, until executeBindings sets it
      // to 0.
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
