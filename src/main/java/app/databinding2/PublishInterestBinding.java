/*
 * Binding for a publishing screen that embeds an included layout, bound as MentionInputBinding2,
 * inside a FrameLayout. The public constructor maps views, the include and ids in one pass, and
 * the private one passes them to the superclass with one local field reserved for the include.
 * Invalidation, pending checks, the lifecycle owner and executeBindings are all forwarded to the
 * included binding, and a change in that binding marks this one dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.PaperLimitLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class PublishInterestBinding extends PaperBallBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The include table is sized 12 to match mapBindings. It says the view in slot 1 contains the
    // layout named here, whose binding goes in slot 2 with the given layout resource id.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
        new String[] {"layout_interest_add_keyboard"},
        new int[] {2},
        new int[] {2131558910});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363548, 3);
    sViewsWithIds.put(2131362648, 4);
    sViewsWithIds.put(2131362249, 5);
    sViewsWithIds.put(2131362651, 6);
    sViewsWithIds.put(2131362652, 7);
    sViewsWithIds.put(2131362650, 8);
    sViewsWithIds.put(2131362152, 9);
    sViewsWithIds.put(2131361980, 10);
    sViewsWithIds.put(2131363663, 11);
  }

  @NonNull
  public final FrameLayout rootLayout;

  public long mDirtyFlags = -1;

  public PublishInterestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PublishInterestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The third argument, 1, is the local field count: the included binding is watched as local
    // field 0.
    super(bindingComponent, root, 1, (LargerSizeTextView) bindings[10], (EditText) bindings[9],
        (DragFlowLayout) bindings[5], (MentionInputBinding2) bindings[2],
        (FrameLayout) bindings[1], (LinearLayout) bindings[4], (PaperLimitLayout) bindings[8],
        (PaperLimitLayout) bindings[6], (PaperLimitLayout) bindings[7], (TitleBar) bindings[3],
        (View) bindings[11]);
    this.frameContainer.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 belongs to local field 0, so invalidateAll uses the next bit, 0x2, and the
        // included binding is invalidated too.
        mDirtyFlags = 0x2L;
    }
    containedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The parent stays pending while the included binding has work, even when its own flags are 0.
    if (containedBinding.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    containedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContainedBinding((MentionInputBinding2) object, fieldId);
    }
    return false;
  }
  /**
   * Sets bit 0x1 and returns true only for field id 0; other ids leave the flags alone and return
   * false.
   */
  private boolean onChangeContainedBinding(MentionInputBinding2 object, int fieldId) {
    // field id 0 means the whole included binding changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Flags are cleared first, then the included binding runs its own pending bindings.
    executeBindingsOn(containedBinding);
  }
}
