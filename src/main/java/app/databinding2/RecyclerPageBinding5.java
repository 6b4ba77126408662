/*
 * Binding for a page made of a title bar and a CommonRecyclerView under a LinearLayout root, with
 * no variables. The constructor pair maps three slots in one pass and hands the two children to
 * the superclass, keeping the root here. The rebind cycle only toggles a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import tv.danmaku.ijk.media.player.R;

public class RecyclerPageBinding5 extends RecyclerTitleBarBinding8 {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // One key is a numeric id and the other comes from R.id.recycler_view in the imported R class.
    // Either way each id maps to a slot: 1 for the title bar and 2 for the recycler view, as the
    // casts below show.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363548, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  public RecyclerPageBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RecyclerPageBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CommonRecyclerView) bindings[2], (TitleBar) bindings[1]);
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
