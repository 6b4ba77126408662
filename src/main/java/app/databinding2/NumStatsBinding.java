/*
 * Binding for a statistics layout with a LinearLayout root, an image, five NumInfoView items and
 * several text views, all found in one mapBindings pass. The private constructor passes slots 10
 * down to 6 to the superclass's five NumInfoView parameters in that order, so the id table and the
 * argument order must stay in step. With no variables, the rebind cycle only toggles a dirty flag.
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

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.NumInfoView;

public class NumStatsBinding extends StatsBinding2 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Eleven ids take slots 1 to 11 and the root takes slot 0, so mapBindings is called with 12.
    // Adding a view means a new slot and a larger size.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363479, 1);
    sViewsWithIds.put(2131363235, 2);
    sViewsWithIds.put(2131362499, 3);
    sViewsWithIds.put(2131363508, 4);
    sViewsWithIds.put(2131363323, 5);
    sViewsWithIds.put(2131362521, 6);
    sViewsWithIds.put(2131362520, 7);
    sViewsWithIds.put(2131362519, 8);
    sViewsWithIds.put(2131362518, 9);
    sViewsWithIds.put(2131362517, 10);
    sViewsWithIds.put(2131363299, 11);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  public NumStatsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private NumStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[3], (NumInfoView) bindings[10],
        (NumInfoView) bindings[9], (NumInfoView) bindings[8], (NumInfoView) bindings[7],
        (NumInfoView) bindings[6], (TextView) bindings[2], (LargerSizeTextView) bindings[11],
        (TextView) bindings[5], (LargerSizeTextView) bindings[1], (LargerSizeTextView) bindings[4]);
    // The root is kept as this class's own field because the superclass constructor receives only
    // the child views.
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
