/*
 * Keeps typed references to the views of one inflated row layout for the data binding runtime. The
 * public constructor walks the view tree once through mapBindings. The private constructor casts
 * each array slot to its widget type, hands the views to the superclass, tags the root and
 * schedules a first pass. There are no variables or observed fields, so the dirty flag only
 * records that a rebind was asked for, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tv.danmaku.ijk.media.player.R;

public class CommentItemBinding6 extends CommentItemBinding5  {

    @Nullable
    public static final SparseIntArray viewIdsToIndex;

    static {
        // Maps a view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
        // root, so these fourteen entries take slots 1 through 14.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(2131362365, 1);
        viewIdsToIndex.put(2131362594, 2);
        viewIdsToIndex.put(2131363230, 3);
        viewIdsToIndex.put(2131363229, 4);
        viewIdsToIndex.put(2131363226, 5);
        viewIdsToIndex.put(2131362704, 6);
        viewIdsToIndex.put(2131363194, 7);
        viewIdsToIndex.put(R.id.layout, 8);
        viewIdsToIndex.put(2131362634, 9);
        viewIdsToIndex.put(2131363301, 10);
        viewIdsToIndex.put(2131362368, 11);
        viewIdsToIndex.put(2131362721, 12);
        viewIdsToIndex.put(2131363302, 13);
        viewIdsToIndex.put(2131362369, 14);
    }

    @NonNull
    public final LinearLayout root;

    /**
     * Starts with every bit set, so the binding reads as pending until invalidateAll in the
     * constructor narrows it to the single flag.
     */
    public long dirtyFlags =  -1L;

    public CommentItemBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 15 is the root slot plus the fourteen id slots. A view whose id is not in the
        // table gets no slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, viewIdsToIndex));
    }

    private CommentItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields. The slot order here
        // must match the superclass parameter order: a swapped index would fail the cast or wire
        // up the wrong view.
        super(bindingComponent, root, 0
                        , ((android.widget.ImageView) bindings[1])
                        , ((android.widget.ImageView) bindings[11])
                        , ((android.widget.ImageView) bindings[14])
                        , ((android.widget.LinearLayout) bindings[8])
                        , ((com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout) bindings[2])
                        , ((android.widget.LinearLayout) bindings[9])
                        , ((android.widget.LinearLayout) bindings[6])
                        , ((android.widget.LinearLayout) bindings[12])
                        , ((com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView) bindings[7])
                        , ((com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView) bindings[5])
                        , ((android.widget.TextView) bindings[4])
                        , ((android.widget.TextView) bindings[3])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[10])
                        , ((com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[13])
                );

        this.root = ((android.widget.LinearLayout) bindings[0]);
        // Clears the layout tag that inflation left on the root, so the view is not read as an
        // unbound layout again.
        this.root.setTag(null);

        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
                invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 0x1 is the only flag. Assigning it rather than or-ing it in is enough,
                    // because nothing else is tracked.
                    dirtyFlags = 0x1L;
        }
                // Asks the runtime to run executeBindings later instead of running it here.
                requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                // Any non-zero value means a rebind is still owed. Right after construction the
                // value is 0x1, so this returns true until executeBindings runs.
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
            // There are no expressions to evaluate, so resetting the flags under the lock is the
            // whole pass. After it, hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
