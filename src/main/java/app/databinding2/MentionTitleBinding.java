/*
 * Binds a layout whose LinearLayout root holds a TitleBar, a MentionEditText, a LinearLayout, a
 * TextView and a LargerSizeTextView, and passes them to MentionEditorBinding once mapBindings has
 * found them. The root itself is kept in rootLayout here. No variables or observed fields exist,
 * so invalidateAll, hasPendingBindings and executeBindings only set, read and clear mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class MentionTitleBinding extends MentionEditorBinding  {

    /**
     * Five view ids mapped to slots 1 to 5; slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363548, 1);
        VIEW_IDS.put(2131362139, 2);
        VIEW_IDS.put(2131362696, 3);
        VIEW_IDS.put(2131363269, 4);
        VIEW_IDS.put(2131363385, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;

    // we use mDirtyFlags to update bind data
    public long mDirtyFlags = -1;

    public MentionTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    // Views are looked up once and handed on to the base constructor
    private MentionTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The TitleBar in slot 1 is passed last, after the views in slots 2 to 5 in slot order.
        super(bindingComponent, root, 0, (MentionEditText) bindings[2], (LinearLayout) bindings[3],
                (TextView) bindings[4], (LargerSizeTextView) bindings[5], (TitleBar) bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Starts the binding dirty with a rebind scheduled; executeBindings later clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object v) {
        // Returns true for any id and value without storing either.
        return true;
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
