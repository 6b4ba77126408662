/*
 * Binding for a LinearLayout root holding a title bar and another LinearLayout, with no variables.
 * The constructor pair maps three slots in one pass, passes slots 2 and 1 to the superclass and
 * keeps the root as rootLayout4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class TitleListBinding extends LinearTitleBarBinding2 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 holds the title bar and slot 2 the inner layout, as the casts show; the root is slot
    // 0, so the size is 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363548, 1);
    sViewsWithIds.put(2131362653, 2);
  }

  @NonNull
  public final LinearLayout rootLayout4;

  public long mDirtyFlags = -1;

  public TitleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TitleBar) bindings[1]);
    this.rootLayout4 = (LinearLayout) bindings[0];
    this.rootLayout4.setTag(null);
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
