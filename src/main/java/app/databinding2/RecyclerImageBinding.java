/*
 * Binds a FrameLayout-rooted layout holding a CommonRecyclerView and an ImageView for
 * ImageRecyclerBinding. mapBindings fills three slots, and the private constructor passes slots 2
 * and 1 to the superclass and keeps slot 0 as rootLayout. invalidateAll then schedules the first
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import tv.danmaku.ijk.media.player.R;

public class RecyclerImageBinding extends ImageRecyclerBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    // Slot 1 is the recycler view and slot 2 the image; the superclass takes them in the reverse
    // order.
    viewIdMap.put(R.id.recycler_view, 1);
    viewIdMap.put(2131362441, 2);
  }

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Bit 0x1 marks a pending full rebind; invalidateAll sets it and executeBindings resets it to 0.
   */
  public long dirtyFlags = -1;

  public RecyclerImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  // Receives the views mapped once from the layout.
  private RecyclerImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[2],
            (CommonRecyclerView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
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
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
