/*
 * Binds a title-bar item laid out in a LinearLayout root, with a RelativeLayout, an icon, three
 * TextViews and an inner LinearLayout. mapBindings collects the views into slots by id, and the
 * private constructor passes them to the base class before marking the binding dirty. setVariable
 * returns true for any id and stores nothing, and onFieldChange returns false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.momocv.R;

public class TitleBarItemBinding extends TitleBarItemBindingBase {
  @Nullable
  
  public static final SparseIntArray sViewsWithIds;
  
  @NonNull
  public final LinearLayout mboundView0;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // R.id.title takes slot 2 and R.id.right_icon slot 3. The other four ids fill slots 1, 4, 5
    // and 6.
    sparseIntArray.put(2131362589, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.right_icon, 3);
    sViewsWithIds.put(2131363452, 4);
    sViewsWithIds.put(2131363386, 5);
    sViewsWithIds.put(2131362698, 6);
  }
  
  public TitleBarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  
  // Receives the views found by mapBindings, indexed as in sViewsWithIds.
  private TitleBarItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] arrayOfObject) {
    // The three TextView arguments come from slots 5, 4 and 2, in that order. Slot 1 is the
    // RelativeLayout and slot 6 the inner LinearLayout.
    super(bindingComponent, root, 0, (RelativeLayout)arrayOfObject[1], (LinearLayout)arrayOfObject[6], (ImageView)arrayOfObject[3], (TextView)arrayOfObject[5], (TextView)arrayOfObject[4], (TextView)arrayOfObject[2]);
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
