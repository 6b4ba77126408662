/*
 * Binds a phone number input layout with a LinearLayout root. Five slots are mapped: the
 * PhoneNumInputEditText, two labels and the TitleBar go to PhoneLoginBinding, and the root is kept
 * here. There are no variables or observed fields, so a rebind only resets dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.PhoneNumInputEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class PhoneNumInputBinding2 extends PhoneLoginBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Four ids fill slots 1 to 4; slot 0 is the root.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363548, 1);
    viewIdMap.put(2131362149, 2);
    viewIdMap.put(2131363335, 3);
    viewIdMap.put(2131363334, 4);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1;

  public PhoneNumInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  // Receives the views mapped once from the layout.
  private PhoneNumInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows PhoneLoginBinding's constructor, not slot order: slot 2 is passed
    // first and slot 1 last.
    super(bindingComponent, root, 0,
        (PhoneNumInputEditText) bindings[2],
        (LargerSizeTextView) bindings[4],
        (TextView) bindings[3],
            (TitleBar) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any call marks the whole binding dirty, and requestRebind schedules executeBindings.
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
    // Every variable id is reported as handled; nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound to views, so resetting the flag is the whole rebind and
        // hasPendingBindings turns false.
        this.dirtyFlags = 0;
    }
  }
}
