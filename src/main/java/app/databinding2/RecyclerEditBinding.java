/*
 * Binds a layout with an EditText, a CommonRecyclerView and a LargerSizeTextView under a
 * LinearLayout root for EditTextRecyclerBinding. Four slots are mapped: slot 0 is the root, kept
 * in rootLayout, and slots 1 to 3 come from viewIdMap. Construction ends in invalidateAll. There
 * are no variables or observed fields, so executeBindings only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import tv.danmaku.ijk.media.player.R;

public class RecyclerEditBinding extends EditTextRecyclerBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362155, 1);
    viewIdMap.put(2131363212, 2);
    viewIdMap.put(R.id.recycler_view, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Only bit 0x1 is used; hasPendingBindings is true from construction until executeBindings runs.
   */
  public long dirtyFlags = -1;

  public RecyclerEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  // Receives the views mapped once from the layout.
  private RecyclerEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the superclass in its own parameter order: 1, 3, then 2.
    super(bindingComponent, root, 0,
        (EditText) bindings[1],
        (CommonRecyclerView) bindings[3],
            (LargerSizeTextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields registered, every change notification is declined.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
