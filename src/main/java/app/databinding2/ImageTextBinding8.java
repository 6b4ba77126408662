/*
 * Binds a two-view layout, an image beside text inside a LinearLayout root. The public constructor
 * resolves the views by id through mapBindings, and the private one casts them for the base class
 * and marks the binding dirty. executeBindings only clears the dirty flag, and onFieldChange
 * reports no change.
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

import com.momocv.R;

public class ImageTextBinding8 extends ImageTextBinding8Base {
  @Nullable
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final LinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // R.id.image fills slot 1 and R.id.text fills slot 2, and these become the ImageView and
    // TextView arguments; slot 0 is the root.
    sparseIntArray.put(R.id.image, 1);
    sViewsWithIds.put(R.id.text, 2);
  }
  
  public ImageTextBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  
  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private ImageTextBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] arrayOfObject) {
    super(bindingComponent, root, 0, (ImageView)arrayOfObject[1], (TextView)arrayOfObject[2]);
    LinearLayout linearLayout = (LinearLayout)arrayOfObject[0];
    this.mboundView0 = linearLayout;
    // Clears the root layout's plain tag once the views have been collected. setRootTag then
    // attaches this binding to the root.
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
