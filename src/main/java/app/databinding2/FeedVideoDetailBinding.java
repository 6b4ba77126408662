/*
 * Binds a feed video detail page on top of ListPageBinding, with two included layouts: a header
 * (TagBinding) and a footer (ImageButtonRowBinding). The constructor maps seven slots, passes the
 * views and included bindings to the superclass, then invalidates everything. Changes that either
 * include reports set a bit in dirtyFlags through onFieldChange. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to both includes, which
 * keeps them in step with this binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

import tv.danmaku.ijk.media.player.R;

public class FeedVideoDetailBinding extends ListPageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Slot 1 hosts the include layout_feed_video_detail_info, whose binding fills slot 3; slot 2
    // hosts layout_feed_detail_bottom_button, whose binding fills slot 4.
    includedLayouts = new ViewDataBinding.IncludedLayouts(7);
    includedLayouts.setIncludes(1, 
        new String[] {"layout_feed_video_detail_info"},
        new int[] {3},
        new int[] {2131558900});
    includedLayouts.setIncludes(2, 
        new String[] {"layout_feed_detail_bottom_button"},
        new int[] {4},
        new int[] {2131558898});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363548, 5);
    viewIdMap.put(R.id.recycler_view, 6);
  }

  @NonNull
  public final KPSwitchRootLinearLayout panelRoot;

  @NonNull
  public final FrameLayout contentLayout2;

  /**
   * Bits: 0x1 footer changed, 0x2 header changed, 0x4 full invalidate.
   */
  public long dirtyFlags = -1;

  public FeedVideoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
  }

  // Receives the views mapped once from the layout.
  private FeedVideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields are observed; matching onFieldChange, field 0 is the footer from slot 4 and
    // field 1 the header from slot 3.
    super(bindingComponent, root, 2,
        (ImageButtonRowBinding) bindings[4],
        (TagBinding) bindings[3],
        (LinearLayout) bindings[2],
        (CommonRecyclerView) bindings[6],
            (TitleBar) bindings[5]);
    // contentLayout is the superclass view from slot 2; contentLayout2 below is the slot 1 frame
    // that hosts the header include.
    this.contentLayout.setTag(null);
    this.panelRoot = (KPSwitchRootLinearLayout) bindings[0];
    this.panelRoot.setTag(null);
    this.contentLayout2 = (FrameLayout) bindings[1];
    this.contentLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops any 0x1 or 0x2 bits, since a full rebind covers them.
        dirtyFlags = 0x4L;
    }
    headerBinding.invalidateAll();
    footerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are checked first; the includes are asked only when this binding has nothing
    // pending.
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFooterBinding((ImageButtonRowBinding) object, fieldId);
      case 1 :
        return onChangeHeaderBinding((TagBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFooterBinding(ImageButtonRowBinding FooterBinding, int fieldId) {
    // Only field id 0 counts as a change; any other id returns false and leaves dirtyFlags as is.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderBinding(TagBinding HeaderBinding, int fieldId) {
    // Same rule as the footer but sets 0x2, so header and footer changes can be pending together.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
    // Flags are cleared before the includes run, so a change they report meanwhile marks this
    // binding dirty again instead of being lost.
    executeBindingsOn(headerBinding);
    executeBindingsOn(footerBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
  }
}
