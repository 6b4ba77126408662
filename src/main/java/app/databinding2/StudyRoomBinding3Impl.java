/*
 * Fills nine slots, the root and eight views found by id, and passes the eight views in slot order
 * to the StudyRoomBinding3 constructor. One dirty bit is raised by invalidateAll, scheduled with
 * requestRebind and cleared by executeBindings. hasPendingBindings reads it directly under the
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

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.study_room.widget.TimeViewLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout_throw_ball_chat_info: the paper ball card over a chat (labels, the two sides,
 * texts, follow button and countdown), with no variables.
 */
public class StudyRoomBinding3Impl extends StudyRoomBinding3 {

    /**
     * Created in its declaration and filled by the static block below before any instance can
     * exist.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 must match the bindings indices cast in the private constructor.
        sViewsWithIds.put(R.id.flow_layout, 1);
        sViewsWithIds.put(R.id.left_box, 2);
        sViewsWithIds.put(R.id.right_box, 3);
        sViewsWithIds.put(R.id.primary_text, 4);
        sViewsWithIds.put(R.id.secondary_text, 5);
        sViewsWithIds.put(R.id.hint_text, 6);
        sViewsWithIds.put(R.id.duration_text, 7);
        sViewsWithIds.put(R.id.time_view, 8);
    }

    public long mDirtyFlags = -1L;

    public StudyRoomBinding3Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root and eight ids; a new id needs both a map entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private StudyRoomBinding3Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in slot order. Slots 4, 5 and 7 must be LargerSizeTextView and slot 6 a plain
        // TextView; a view of another class fails here with ClassCastException.
        super(bindingComponent, root, 0, (DragFlowLayout) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (LargerSizeTextView) bindings[4], (LargerSizeTextView) bindings[5],
                (TextView) bindings[6], (LargerSizeTextView) bindings[7], (TimeViewLayout) bindings[8]);
        // Removes the root's plain tag, then setRootTag ties this binding to the root.
        root.setTag(null);
        setRootTag(root);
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
            // Returns from inside the lock, so the 64-bit flag is read whole.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit ends the pending state that invalidateAll began.
            mDirtyFlags = 0;
        }
    }
}
