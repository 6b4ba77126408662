/*
 * Wraps a chat-style layout whose root is a PanelSwitchLayout. Ten child views found by id (a
 * MentionEditText, four ImageViews, a PanelContainer, a PanelView, a RecyclerView and two text
 * views) go to PanelChatBaseBinding. The constructor maps the tree once, clears the root's tag,
 * stores this binding on root and requests a first rebind. The binding declares no variables and
 * observes no fields. Its one dirty flag is set by invalidateAll, read by hasPendingBindings and
 * cleared by executeBindings.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

import tv.danmaku.ijk.media.player.R;

public class PanelChatBinding extends PanelChatBaseBinding {

    /**
     * Ten entries fill slots 1 to 10. The first is keyed by R.id.recycler_view from the imported R
     * class and the rest by literal ids; slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(2131363400, 2);
        sViewsWithIds.put(2131362125, 3);
        sViewsWithIds.put(2131363417, 4);
        sViewsWithIds.put(2131362383, 5);
        sViewsWithIds.put(2131362339, 6);
        sViewsWithIds.put(2131362399, 7);
        sViewsWithIds.put(2131362502, 8);
        sViewsWithIds.put(2131362932, 9);
        sViewsWithIds.put(2131362933, 10);
    }
    // views
    @androidx.annotation.NonNull
    public final com.effective.android.panel.view.PanelSwitchLayout rootLayout;

    public PanelChatBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 11 slots are the root plus ten mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private PanelChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's order, not in numeric order: slot 3
        // (MentionEditText) comes first, slots 6, 5, 7 and 8 are the ImageViews, and slot 1
        // (RecyclerView) is eighth; a wrong index here throws ClassCastException.
        super(bindingComponent, root, 0
            , (MentionEditText) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (PanelContainer) bindings[9]
            , (PanelView) bindings[10]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (LargerSizeTextView) bindings[4]
            );
        // Slot 0 is the root and is kept as rootLayout with its PanelSwitchLayout type.
        this.rootLayout = (com.effective.android.panel.view.PanelSwitchLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and schedules executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist; true is returned for any id.
            return variableSet;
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
