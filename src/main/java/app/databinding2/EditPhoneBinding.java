/*
 * Binds a layout with a LinearLayout root to the seven views PhoneInputBinding holds, among them a
 * title bar and a phone number edit field. It declares no variables and observes no fields.
 * mapBindings fills eight slots, slot 0 with the root and slots 1 to 7 from viewIdMap. The private
 * constructor casts each slot to the type the parent expects. The only state is dirtyFlags, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings tests, all under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.PhoneNumInputEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class EditPhoneBinding extends PhoneInputBinding {
    @Nullable
    public static final SparseIntArray viewIdMap;
    /**
     * The root LinearLayout from slot 0, kept by this class rather than passed to the parent.
     */
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363548, 1);
        viewIdMap.put(2131363189, 2);
        viewIdMap.put(2131362150, 3);
        viewIdMap.put(2131362143, 4);
        viewIdMap.put(2131363364, 5);
        viewIdMap.put(2131363334, 6);
        viewIdMap.put(2131363335, 7);
    }

    public EditPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private EditPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
        Object[] bindings) {
        super(bindingComponent, root, 0, (LargerSizeEditTextView) bindings[4],
                (PhoneNumInputEditText) bindings[3], (TextView) bindings[2],
                (LargerSizeTextView) bindings[6], (TextView) bindings[7],
                (LargerSizeTextView) bindings[5], (TitleBar) bindings[1]);
        // All bits are set until invalidateAll, called at the end of the constructor, replaces the
        // value with 0x1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The binding is tagged onto the root before the first rebind is requested.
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
        // Any variable id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, executing just clears the pending flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
