/*
 * Concrete binding for a profile-editing layout with no data variables. The public constructor
 * walks the view tree once with mapBindings, and the private constructor casts the found views
 * into the superclass fields. The dirty-flag methods form an empty rebind cycle: invalidateAll
 * marks the binding dirty and requests a rebind, hasPendingBindings reports that flag, and
 * executeBindings only clears it, since there are no expressions to evaluate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class EditProfileBinding extends ProfileEditBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root and slots 1 to 8 are
    // the views passed to the superclass, so the size of 9 given to mapBindings must be one more
    // than the highest slot.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363548, 1);
    sViewsWithIds.put(2131362343, 2);
    sViewsWithIds.put(2131362148, 3);
    sViewsWithIds.put(2131363358, 4);
    sViewsWithIds.put(2131362138, 5);
    sViewsWithIds.put(2131363256, 6);
    sViewsWithIds.put(2131363129, 7);
    sViewsWithIds.put(2131363285, 8);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  public EditProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private EditProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[5], (EditText) bindings[3],
        (ImageView) bindings[2], (SwitchCompat) bindings[7], (TextView) bindings[6],
        (LargerSizeTextView) bindings[8], (TextView) bindings[4], (TitleBar) bindings[1]);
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
