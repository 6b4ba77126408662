/*
 * Captures a picker screen under a frame root: a title bar, a wheel-style picker view and two text
 * views. One five-slot mapBindings walk finds them, and the private constructor casts each into
 * the superclass. It then clears the root tag, registers the binding and requests a rebind. The
 * only tracked state is one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class WheelPickerBinding2 extends WheelPickerBinding  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // Four ids take slots 1 to 4. The root is always slot 0.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131363548, 1);
        viewIdsToIndex.put(2131363679, 2);
        viewIdsToIndex.put(2131361981, 3);
        viewIdsToIndex.put(2131361976, 4);
    }

    @NonNull
    public final FrameLayout container;

    /**
     * Starts fully set and is narrowed to 0x1 by the constructor.
     */
    public long dirtyFlags =  -1L;

    public WheelPickerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdsToIndex));
    }

    private WheelPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 4, 3, 1, 2 to follow the superclass parameters. A
        // misordered index would fail the cast or bind the wrong view.
        super(bindingComponent, root, 0
                        , ((android.widget.TextView) bindings[4])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[1])
                        , ((com.contrarywind.view.WheelView) bindings[2])
                );

        this.container = ((android.widget.FrameLayout) bindings[0]);
        // Clears the root's layout tag after it is captured.
        this.container.setTag(null);

        setRootTag(root);
                // Runs after all fields are assigned, so the first pass sees complete state.
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x1L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Pending whenever the single bit is set.
                if (dirtyFlags != 0) {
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
        synchronized (this) {
            // With nothing bound, resetting the flag completes the pass.
            this.dirtyFlags = 0;
        }
    }
}
