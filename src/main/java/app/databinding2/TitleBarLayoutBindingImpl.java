/*
 * Concrete binding for a layout with no binding variables. It maps six views by id once, passes
 * slots 1 to 5 to EditInputBarBinding and keeps slot 0 itself as a LinearLayout. After tagging the
 * root and marking the binding dirty, a rebind only clears the flag and never changes a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TitleBarLayoutBindingImpl extends EditInputBarBinding {
  /**
   * Keys are view ids and values are slots in the mapped array; slots 1 to 5 come from here and
   * slot 0 has no entry.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(2131363548,1);
    sViewsWithIds.put(2131362626,2);
    sViewsWithIds.put(2131362121,3);
    sViewsWithIds.put(2131363317,4);
    sViewsWithIds.put(2131363235,5);
  }
  /**
   * Slot 0 of the mapped array, stored in this class instead of being passed to
   * EditInputBarBinding.
   */
  @NonNull
  public final LinearLayout mboundView0;

  public TitleBarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // The array size 6 must exceed the highest slot in sViewsWithIds, which is 5; an id missing
      // from the tree leaves its slot null.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private TitleBarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow EditInputBarBinding's constructor order, not slot order. For example,
      // slot 3 is cast to EditText and passed first, and slot 1 becomes the TitleBar.
      super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (LinearLayout) bindings[2]
            , (LargerSizeTextView) bindings[5]
            , (TextView) bindings[4]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resets the tag of the slot-0 layout to null after mapping has used the views.
        this.mboundView0.setTag(null);
      setRootTag(root);
      // Replaces the all-ones initial flag with 1 and requests the first rebind.
      invalidateAll();
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        // No expressions are bound, so running bindings only marks the state clean.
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
      // Nothing is stored, and every variableId gets true back.
      boolean variableSet = true;
      return variableSet;
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
