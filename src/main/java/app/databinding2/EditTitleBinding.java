/*
 * Binds a layout whose LinearLayout root holds a TitleBar and an EditText, handing both to
 * EditTitleBaseBinding after mapBindings has found them. The layout has no variables or observed
 * fields, so the binding lifecycle reduces to setting mDirtyFlags in invalidateAll and clearing it
 * in executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.momocv.R;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class EditTitleBinding extends EditTitleBaseBinding  {

    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363548, 1);
        VIEW_IDS.put(R.id.text, 2);
    }

    @NonNull
    public final LinearLayout rootLayout;

    // we use mDirtyFlags to update bind data
    public long mDirtyFlags = -1;

    public EditTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the TitleBar at 1 and the EditText at 2, as VIEW_IDS assigns
        // them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    // Views are looked up once and handed on to the base constructor
    private EditTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[2], (TitleBar) bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to find the root, now that the view is in hand.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view, the step that lets it be fetched back from that
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
