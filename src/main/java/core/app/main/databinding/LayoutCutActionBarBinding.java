/*
 * Wraps the close and confirm buttons of the included top bar. FragmentCutBinding builds it from
 * the bar's view, so it is not inflated on its own and neither maps bindings nor tags a root. Its
 * dirty flag becomes 1 on construction and 0 after the first scheduled pass.
 */
package core.app.main.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;

/**
 * The close / confirm bar at the top of the cut screen (part of fragment_cut).
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class LayoutCutActionBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView confirmButton;

    public long mDirtyFlags = -1L;

    public LayoutCutActionBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Both ids are searched only under the bar's view; an id that is not there leaves its
        // field null.
        closeButton = root.findViewById(R.id.cut_close_button);
        confirmButton = root.findViewById(R.id.cut_confirm_button);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
