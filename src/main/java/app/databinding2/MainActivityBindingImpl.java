/*
 * Concrete binding for a layout with no binding variables. Construction maps ten views by id once,
 * hands all ten to MainDrawerBinding, tags the root and marks the binding dirty. A rebind then
 * only clears the flag, so no view is updated from data here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galravan.radar.core.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.pelrotia.zhiqiu.widget.tips.RedPackageTip;

public class MainActivityBindingImpl extends MainDrawerBinding  {
  /**
   * Keys are view ids and values are slots in the mapBindings array; slots 1 to 9 come from here,
   * and slot 0 has no id entry.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131362112,1);
    sViewsWithIds.put(2131362891,2);
    sViewsWithIds.put(2131362625,3);
    sViewsWithIds.put(2131361996,4);
    // Each key must equal the view's runtime id, otherwise that slot stays null and null is what
    // the constructor passes on.
    sViewsWithIds.put(R.id.tip,5);
    sViewsWithIds.put(2131362352,6);
    sViewsWithIds.put(2131363621,7);
    sViewsWithIds.put(2131363653,8);
    sViewsWithIds.put(2131362430,9);
  }

  public MainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The size 10 must be larger than the highest slot in sViewsWithIds, which is 9.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts must match the view at each slot, and the order must follow MainDrawerBinding's
      // constructor. For example, the view with id R.id.tip fills slot 5 and becomes the
      // RedPackageTip argument. The 0 means there are no observed local fields.
      super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (DrawerLayout) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[3]
            , (BottomNavigationView) bindings[2]
            , (FrameLayout) bindings[0]
            , (RedPackageTip) bindings[5]
            , (NavigationView) bindings[7]
            , (View) bindings[8]
            );
        this.pageFrame.setTag(null);
      // Stores this binding on the root view so it can be found from that view later.
      setRootTag(root);
      // The dirty flag holds all ones from its initializer, which ran once super returned; this
      // call lowers it to 1 and schedules the first rebind.
      invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions are bound, so executing only marks the state clean; after this,
        // hasPendingBindings returns false.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Nothing is stored, and true comes back for every variableId.
      boolean variableSet = true;
      return variableSet;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
