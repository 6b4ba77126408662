/*
 * Binding for a LinearLayout holding two LinearLayouts and two ImageViews, with no variables. The
 * public constructor maps five slots in one pass, the private one casts them into the superclass,
 * and the rebind methods only set and clear a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ShareItemsBinding extends ImagePairBinding4 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362673, 1);
    sViewsWithIds.put(2131362664, 2);
    sViewsWithIds.put(2131362420, 3);
    sViewsWithIds.put(2131362362, 4);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  public ShareItemsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ShareItemsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go in reverse slot order, 4, 3, 2, 1: the two images first, then the two layouts,
    // so a slot change in the id table must be matched here.
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3],
        (LinearLayout) bindings[2], (LinearLayout) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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

  /**
   * Accepts any id and returns true without storing anything, as the layout has no variables.
   */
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
