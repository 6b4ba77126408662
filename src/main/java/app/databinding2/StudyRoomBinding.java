/*
 * Binds a study room screen with twenty-six slots on top of StudyRoomLiveBinding, including one
 * included layout bound as EditorBinding in includedLayout. The public constructor maps the slots
 * using includedLayouts and viewIdMap, and the private one hands the views to the superclass and
 * keeps the FrameLayout root. The included binding is the only observed field, and its changes set
 * a dirty bit. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner all
 * forward to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.momocv.R;
import com.pelrotia.zhiqiu.business.study_room.widget.LiveViewContainer;
import com.pelrotia.zhiqiu.business.study_room.widget.SDKLogView;
import com.pelrotia.zhiqiu.business.study_room.widget.TimeViewLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class StudyRoomBinding extends StudyRoomLiveBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Slot 1 is the view hosting the include layout_target_task_keyboard, whose binding fills slot
    // 2.
    includedLayouts = new ViewDataBinding.IncludedLayouts(26);
    includedLayouts.setIncludes(1, 
        new String[] {"layout_target_task_keyboard"},
        new int[] {2},
        new int[] {2131558995});
    // Slots 3 to 25 are found by id, with ids drawn from several R classes as well as literal
    // values. Slots 0 to 2 are absent because they hold the root, the include host and the
    // included binding.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363548, 3);
    viewIdMap.put(2131362706, 4);
    viewIdMap.put(R.id.title, 5);
    viewIdMap.put(2131363311, 6);
    viewIdMap.put(2131362791, 7);
    viewIdMap.put(2131362676, 8);
    viewIdMap.put(2131363323, 9);
    viewIdMap.put(2131363537, 10);
    viewIdMap.put(2131363433, 11);
    viewIdMap.put(2131362677, 12);
    viewIdMap.put(2131362797, 13);
    viewIdMap.put(2131362268, 14);
    viewIdMap.put(2131363663, 15);
    viewIdMap.put(2131362751, 16);
    viewIdMap.put(tv.danmaku.ijk.media.player.R.id.recycler_view, 17);
    viewIdMap.put(com.pelrotia.zhiqiu.R.id.local_preview_container, 18);
    viewIdMap.put(com.pelrotia.zhiqiu.R.id.moon_view, 19);
    viewIdMap.put(com.pelrotia.zhiqiu.R.id.operate_container, 20);
    viewIdMap.put(com.pelrotia.zhiqiu.R.id.target_panel, 21);
    viewIdMap.put(com.pelrotia.zhiqiu.R.id.target_panel_mask, 22);
    viewIdMap.put(com.pelrotia.zhiqiu.R.id.title_right_container, 23);
    viewIdMap.put(com.pelrotia.zhiqiu.R.id.tv_room_id, 24);
    viewIdMap.put(com.pelrotia.zhiqiu.R.id.tv_room_introduction, 25);
  }

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Bits: 0x1 included layout changed, 0x2 full invalidate.
   */
  public long dirtyFlags = -1;

  public StudyRoomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
  }

  // Receives the views mapped once from the layout.
  private StudyRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so slot indexes jump around; each cast must
    // match the view at that slot or construction throws ClassCastException. The local field count
    // of 1 covers includedLayout.
    super(bindingComponent, root, 1,
        (FrameLayout) bindings[14],
        (FrameLayout) bindings[1],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[16],
        (LiveViewContainer) bindings[7],
        (SDKLogView) bindings[13],
        (RecyclerView) bindings[17],
        (EditorBinding) bindings[2],
        (TextView) bindings[6],
        (LargerSizeTextView) bindings[9],
        (LargerSizeTextView) bindings[11],
        (TimeViewLayout) bindings[10],
        (LargerSizeTextView) bindings[5],
        (TitleBar) bindings[3],
            (View) bindings[15],
        (FrameLayout) bindings[18],
        (View) bindings[19],
        (LinearLayout) bindings[20],
        (LinearLayout) bindings[21],
        (View) bindings[22],
        (LinearLayout) bindings[23],
        (TextView) bindings[24],
        (TextView) bindings[25]);
    this.overlayFrame.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning drops a pending 0x1 bit, which the full rebind covers.
        dirtyFlags = 0x2L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are checked before the include, so the include is queried only when this binding
    // is clean.
    if (includedLayout.hasPendingBindings()) {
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
        return onChangeIncludedLayout((EditorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedLayout(EditorBinding IncludedLayout, int fieldId) {
    // Only field id 0 marks the include as changed; other ids return false and leave dirtyFlags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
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
    // dirtyFlags is cleared before the include executes, so a change it reports meanwhile marks
    // this binding dirty again.
    executeBindingsOn(includedLayout);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }
}
