/*
 * Holds a preference-style row with an icon, a title and a summary under a linear root. The title
 * and summary are matched by platform-defined ids and the icon by an app resource id. All three
 * come from one four-slot mapBindings walk and are cast into the superclass. A single dirty bit
 * records the rebind requested at construction and is cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.momocv.R;

public class PreferenceItemBinding extends ImageTwoTextBinding  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // The platform title and summary ids mean the row matches views that use the standard ids.
        // They go to slots 1 and 3, with the icon in slot 2.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(android.R.id.title, 1);
        viewIdsToIndex.put(R.id.right_icon, 2);
        viewIdsToIndex.put(android.R.id.summary, 3);
    }

    @NonNull
    public final LinearLayout root;

    /**
     * All bits set at first, then 0x1 after the constructor's invalidateAll.
     */
    public long dirtyFlags =  -1L;

    public PreferenceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdsToIndex));
    }

    private PreferenceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title from slot 1 is passed last, because the superclass takes icon, summary, then
        // title.
        super(bindingComponent, root, 0
                        , ((android.widget.ImageView) bindings[2])
                        , ((android.widget.TextView) bindings[3])
                        , ((android.widget.TextView) bindings[1])
                );

        this.root = ((android.widget.LinearLayout) bindings[0]);
        // Clears the inflation tag once the root field is set.
        this.root.setTag(null);

        setRootTag(root);
                // Runs after every field is assigned, so the first pass sees them all.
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
                // True while the bit is set, which is from construction until executeBindings.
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
            // No expressions are bound, so the pass only zeroes the flag.
            this.dirtyFlags = 0;
        }
    }
}
