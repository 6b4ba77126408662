/*
 * Binds a scrolling page whose root is a NestedScrollView holding a TitleBar, a text view and
 * several ImageViews. The public constructor gathers all of them by id through mapBindings, and
 * the private one casts each slot to its type in the base class's argument order. There are no
 * variables to apply, so the binding's only state is the dirty flag. invalidateAll sets that flag
 * to 1 and executeBindings sets it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class ScrollTitleBarBinding extends ScrollTitleBarBindingBase {
  @Nullable
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final NestedScrollView mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Ten slots in all: the root at 0 and the nine ids here at 1 to 9.
    sparseIntArray.put(2131363548, 1);
    sViewsWithIds.put(2131363614, 2);
    sViewsWithIds.put(2131363355, 3);
    sViewsWithIds.put(2131362322, 4);
    sViewsWithIds.put(2131362324, 5);
    sViewsWithIds.put(2131362325, 6);
    sViewsWithIds.put(2131362326, 7);
    sViewsWithIds.put(2131362327, 8);
    sViewsWithIds.put(2131362328, 9);
  }
  
  public ScrollTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  
  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private ScrollTitleBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] arrayOfObject) {
    // Slots 4 to 9 go, in order, to the first six ImageView arguments. Slot 3 is the
    // LargerSizeTextView, slot 1 the TitleBar and slot 2 one more ImageView.
    super(bindingComponent, root, 0, (ImageView)arrayOfObject[4], (ImageView)arrayOfObject[5], (ImageView)arrayOfObject[6], (ImageView)arrayOfObject[7], (ImageView)arrayOfObject[8], (ImageView)arrayOfObject[9], (LargerSizeTextView)arrayOfObject[3], (TitleBar)arrayOfObject[1], (ImageView)arrayOfObject[2]);
    NestedScrollView nestedScrollView = (NestedScrollView)arrayOfObject[0];
    this.mboundView0 = nestedScrollView;
    nestedScrollView.setTag(null);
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
    // Left outside the lock, so scheduling the rebind does not happen while the binding is
    // synchronized.
    requestRebind();
  }
  
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
