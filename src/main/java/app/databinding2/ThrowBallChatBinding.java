/*
 * Binds the chat layout, which includes a nested layout. The public constructor maps 11 slots: the
 * root at 0, the included layout's binding at 1, and id-tagged views at 2 to 10. The private
 * constructor passes them to AbstractChatBinding with one observable local field, the included
 * binding. Dirty bit 0x2 marks a full invalidation and 0x1 a change reported by the included
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act
 * on the included binding (titleIncluded), which keeps the two in step.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tv.danmaku.ijk.media.player.R;

public class ThrowBallChatBinding extends AbstractChatBinding {
    @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // 11 slots. The include sits in the root layout, at index 0, and its binding lands in slot 1;
    // that is the StudyRoomBinding3 passed to the superclass.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
            new String[] {"layout_throw_ball_chat_info"},
            new int[] {1},
            new int[] {com.pelrotia.zhiqiu.R.layout.layout_throw_ball_chat_info});
    // Slot numbers must match the casts in the private constructor; for example send_btn goes to
    // slot 8, the TextView argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.emoji_btn, 3);
    sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.bottom_panel, 4);
    sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.btn_gift, 5);
    sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.gift_list_layout, 6);
    sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.gift_btn, 7);
    sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.send_btn, 8);
    sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.toolbar_title, 9);
    sViewsWithIds.put(com.pelrotia.zhiqiu.R.id.gift_svga_view, 10);
  }

  public long mDirtyFlags = -1L;
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ThrowBallChatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ThrowBallChatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field: the included binding, observed as field 0 so that its changes reach
    // onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[10]
      , (com.pelrotia.zhiqiu.widget.IMChatBottomKeyboard) bindings[3]
      , (android.widget.FrameLayout) bindings[5]
      , (StudyRoomBinding3) bindings[1]
      , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[2]
      , (android.widget.Space) bindings[4]
      , (android.widget.TextView) bindings[8]
      , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[9]
      , (com.opensource.svgaplayer.SVGAImageView) bindings[7]
    );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's layout tag is cleared once it is mapped, and setRootTag then attaches this
    // binding to the root.
    this.mboundView0.setTag(null);

    setRootTag(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidation bit; bit 0x1 is left for changes from the included binding.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the included layout too, so both are rebound on the next pass.
    titleIncluded.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, so a caller waiting on this binding waits
    // for the include as well.
    if (titleIncluded.hasPendingBindings()) {
      return true;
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
    boolean changed = false;
    // Only local field 0, the included binding, is observed, so any other id returns false.
    if (localFieldId != 0) {
      return false;
    }
    // the cast checks that the changed object is the included binding
    StudyRoomBinding3 included = (StudyRoomBinding3) object;
    // fieldId 0 marks a change to the whole object. It sets bit 0x1 and returns true, which lets
    // ViewDataBinding schedule a rebind; any other field id leaves the flags alone and returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the included binding, so its observers follow the same lifecycle.
    titleIncluded.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // After clearing the flags, the included binding's pending bindings are run directly, because
    // this binding has no expressions of its own.
    ViewDataBinding.executeBindingsOn(titleIncluded);
  }
}
