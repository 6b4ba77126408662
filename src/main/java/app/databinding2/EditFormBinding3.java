/*
 * Binds the edit form layout, which has no variables or observable fields. The public constructor
 * has ViewDataBinding.mapBindings walk the root and fill an 8-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 7 are the views tagged by id in sViewsWithIds. The private
 * constructor casts those slots and hands them to the superclass. The dirty flag only records that
 * a pass was asked for: invalidateAll sets it, hasPendingBindings reports it, and executeBindings
 * clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

public class EditFormBinding3 extends AbstractSettingsBinding {
    @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. The numbers must match the casts in the
    // private constructor; for example market_url goes to slot 4, the first edit text view passed
    // on.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_title, 1);
    sViewsWithIds.put(R.id.market_url_label, 2);
    sViewsWithIds.put(R.id.value_text_view, 3);
    sViewsWithIds.put(R.id.market_url, 4);
    sViewsWithIds.put(R.id.value_text_view2, 5);
    sViewsWithIds.put(R.id.arrow_toggle, 6);
    sViewsWithIds.put(R.id.title_text_view, 7);
  }

  public long mDirtyFlags = -1L;
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public EditFormBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the slot count: the root plus the seven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private EditFormBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observable local fields, so onFieldChange never has a change to report.
    super(bindingComponent, root, 0
      , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView) bindings[4]
      , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView) bindings[2]
      , (androidx.appcompat.widget.SwitchCompat) bindings[6]
      , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[7]
      , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
      , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
      , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's layout tag is cleared once it is mapped, and setRootTag then attaches this
    // binding to the root.
    this.mboundView0.setTag(null);

    setRootTag(root);

    // Leaves the flag set, so hasPendingBindings is true until the first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit this binding uses.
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
      // Only clears the flags, since there are no binding expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
}
