/*
 * Binds an edit-title layout whose root is a FrameLayout. The public constructor locates seven
 * views through mapBindings and viewIdMap, and the private one hands six of them to
 * InputFormBinding and keeps the root. Construction ends with invalidateAll, which marks the
 * binding dirty and requests a rebind. There are no variables or observed fields, so
 * executeBindings only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class EditTitleBinding3 extends InputFormBinding {
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left out because mapBindings
    // fills it with the root view.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362486, 1);
    viewIdMap.put(2131363548, 2);
    viewIdMap.put(2131362148, 3);
    viewIdMap.put(2131363414, 4);
    viewIdMap.put(2131363413, 5);
    viewIdMap.put(2131363235, 6);
  }

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Bit 0x1 means a full rebind is pending; the initial -1 is overwritten by invalidateAll before
   * the constructor returns.
   */
  public long dirtyFlags = -1;

  public EditTitleBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  // Receives the views mapped once from the layout.
  private EditTitleBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type found at that slot, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0,
        (EditText) bindings[3],
        (ImageView) bindings[1],
        (LargerSizeTextView) bindings[6],
        (TextView) bindings[5],
        (TextView) bindings[4],
            (TitleBar) bindings[2]);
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
    // Reports every variable id as handled without storing anything.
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
