/*
 * Holds typed references to the eleven id-matched views of an info layout, plus its root.
 * Construction is a single mapBindings walk followed by casts into the superclass constructor.
 * Then come the root tag and a first rebind request. No variables are bound, so the only state is
 * one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DetailInfoBinding extends StatsGridBinding  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // Eleven ids fill slots 1 to 11. The root is not matched by id but always lands in slot 0.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131363249, 1);
        viewIdsToIndex.put(2131363419, 2);
        viewIdsToIndex.put(2131362397, 3);
        viewIdsToIndex.put(2131363370, 4);
        viewIdsToIndex.put(2131363371, 5);
        viewIdsToIndex.put(2131363379, 6);
        viewIdsToIndex.put(2131363368, 7);
        viewIdsToIndex.put(2131363369, 8);
        viewIdsToIndex.put(2131362592, 9);
        viewIdsToIndex.put(2131363224, 10);
        viewIdsToIndex.put(2131363242, 11);
    }

    @NonNull
    public final LinearLayout root;

    /**
     * Begins as -1 (all bits set) and is replaced by 0x1 when the constructor calls invalidateAll.
     */
    public long dirtyFlags =  -1L;

    public DetailInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 covers root slot 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdsToIndex));
    }

    private DetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several slots share one custom text view type, so an index swap would not fail the cast.
        // It would quietly hand the superclass the wrong view, so keep the order aligned with its
        // parameters.
        super(bindingComponent, root, 0
                        , ((android.widget.ImageView) bindings[3])
                        , ((android.widget.LinearLayout) bindings[9])
                        , ((android.widget.TextView) bindings[10])
                        , ((android.widget.TextView) bindings[11])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[7])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[8])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[6])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2])
                );

        this.root = ((android.widget.LinearLayout) bindings[0]);
        // Removes the inflation tag from the root once it has been captured.
        this.root.setTag(null);

        setRootTag(root);
                // Runs last, so the first rebind request is made only after every view field is
                // assigned.
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only one flag exists, so a full invalidation is just 0x1.
                    dirtyFlags = 0x1L;
        }
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Returns true whenever the bit is set. Between invalidateAll and the next
                // executeBindings that is always the case.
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
            // Clearing the flag under the same lock used by invalidateAll keeps the two from
            // interleaving on the field.
            this.dirtyFlags = 0;
        }
    }
}
