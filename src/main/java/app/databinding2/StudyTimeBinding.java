/*
 * Binds a layout to sixteen typed views: the public constructor has mapBindings fill a
 * sixteen-slot array, and the private one passes every slot, including slot 0, to the base class
 * as one of its sixteen parameters. No variables or observable fields exist, so the only state
 * kept here is a dirty flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.view.View;

import com.pelrotia.zhiqiu.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StudyTimeBinding extends StudyRoomBinding2 {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys for slots 1 to 12 are numeric ids and those for 13 to 15 come from R.id constants;
        // mapBindings looks up both kinds the same way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362758, 1);
        sViewsWithIds.put(2131362500, 2);
        sViewsWithIds.put(2131363536, 3);
        sViewsWithIds.put(2131363312, 4);
        sViewsWithIds.put(2131362747, 5);
        sViewsWithIds.put(2131362482, 6);
        sViewsWithIds.put(2131363458, 7);
        sViewsWithIds.put(2131362484, 8);
        sViewsWithIds.put(2131363537, 9);
        sViewsWithIds.put(2131362672, 10);
        sViewsWithIds.put(2131362501, 11);
        sViewsWithIds.put(2131363357, 12);
        sViewsWithIds.put(R.id.alpha_view, 13);
        sViewsWithIds.put(R.id.loop_anim_view, 14);
        sViewsWithIds.put(R.id.waiting_layout, 15);

    }
    public long mDirtyFlags = -1L;

    public StudyTimeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: fifteen mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16
                , null, sViewsWithIds));
    }

    private StudyTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as the RelativeLayout in eighth position rather than kept in a field
        // here; slot 13 is cast only to View, so any view type fits it.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (com.pelrotia.zhiqiu.business.study_room.widget.TimeViewLayout) bindings[3]
                , (com.pelrotia.zhiqiu.business.study_room.widget.StudyTimeView) bindings[9]
                , (View) bindings[13]
                , (com.opensource.svgaplayer.SVGAImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                );
        // headerLayout is inherited, as this class declares no view fields; its tag is cleared
        // before setRootTag ties this binding to the root.
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}
