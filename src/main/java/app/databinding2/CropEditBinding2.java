/*
 * Binds a layout with a FrameLayout root to the seven panel and input views that
 * CoverEditPanelBinding holds, with no variables and no observed fields. The public constructor
 * runs mapBindings over eight slots. Slot 0 is the root and slots 1 to 7 are filled through
 * viewIdMap. It hands the array to the private constructor, which casts each slot to the type the
 * parent expects. dirtyFlags is the only mutable state: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.business.crop.widget.cover.CoverPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.AnimCheckableGroupView;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;

public class CropEditBinding2 extends CoverEditPanelBinding {
    /**
     * Maps view ids to slots in the bindings array; none of the entries maps to slot 0, which
     * holds the root.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final FrameLayout rootFrame;
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362045, 1);
        viewIdMap.put(2131362834, 2);
        viewIdMap.put(2131362838, 3);
        viewIdMap.put(2131362837, 4);
        viewIdMap.put(2131362771, 5);
        viewIdMap.put(2131362770, 6);
        viewIdMap.put(2131362836, 7);
    }

    public CropEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private CropEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
        Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no field to
        // react to and returns false.
        super(bindingComponent, root, 0, (CoverPanel) bindings[1], (LinearLayout) bindings[6],
                (LinearLayout) bindings[5], (MomentTextNormalPanel) bindings[2],
                (AnimCheckableGroupView) bindings[7], (EditText) bindings[4], (TextView) bindings[3]
        );
        // Starts with every bit set, so the binding counts as pending until invalidateAll narrows
        // it to its single bit.
        this.dirtyFlags = -1L;
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the one flag this binding uses; any nonzero value makes
                // hasPendingBindings return true.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings only clears the flags.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
