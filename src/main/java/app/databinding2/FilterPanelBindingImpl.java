/*
 * Wraps the take-picture screen so that its views and one included sub-layout can be reached
 * through the FilterPanelBinding fields. Two static tables tell mapBindings where each view sits:
 * slot 1 comes from the include, and slots 2 to 12 come from view ids. Each lifecycle method first
 * handles its own flags and then forwards to includedBinding, so invalidating, checking or
 * executing this binding also covers the included layout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of fragment_media_take_picture: the camera container with its ratio overlay, the top bar (close,
 * ratio, switch camera), the tool row, the filter panel and layout_video_control_layer included as
 * includedBinding; no variables.
 */
public class FilterPanelBindingImpl extends FilterPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 13 slots. setIncludes attaches to slot 0, the root: the root's child tagged
        // layout_video_control_layer becomes slot 1, inflated from that layout resource with its
        // own binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"layout_video_control_layer"}, new int[]{1},
                new int[]{R.layout.layout_video_control_layer});
        // These views are found by resource id instead of by a binding tag; each key gives the
        // slot the view lands in.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.record_container, 2);
        sViewsWithIds.put(R.id.overlay_view, 3);
        sViewsWithIds.put(R.id.control_container, 4);
        sViewsWithIds.put(R.id.close_image, 5);
        sViewsWithIds.put(R.id.ratio_container, 6);
        sViewsWithIds.put(R.id.ratio_text, 7);
        sViewsWithIds.put(R.id.switch_camera, 8);
        sViewsWithIds.put(R.id.record_time_text, 9);
        sViewsWithIds.put(R.id.tool_container, 10);
        sViewsWithIds.put(R.id.frame_container, 11);
        sViewsWithIds.put(R.id.filter_panel, 12);
    }

    public long mDirtyFlags = -1L;

    public FilterPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the included binding, and the eleven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FilterPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the FilterPanelBinding constructor order, not slot order. Slot 12
        // comes first and slot 1, the included binding, comes ninth. The 1 is the local field
        // count passed on to ViewDataBinding.
        super(bindingComponent, root, 1, (FilterAndBeautyPanel) bindings[12], (FrameLayout) bindings[11],
                (ImageView) bindings[5], (RelativeLayout) bindings[2], (TextView) bindings[9],
                (LinearLayout) bindings[6], (LargerSizeTextView) bindings[7], (LinearLayout) bindings[10],
                (VideoRecordBinding) bindings[1], (ImageView) bindings[8], (LinearLayout) bindings[4],
                (View) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; 0x2 is the only bit this class ever sets.
            mDirtyFlags = 0x2L;
        }
        // Keeps the included layout in step, so a single invalidateAll refreshes both bindings.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's own flags are clear, it is pending only if the included binding
        // still has work.
        return includedBinding.hasPendingBindings();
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
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, in the same pass, instead of waiting for
        // that binding's own scheduled rebind.
        executeBindingsOn(includedBinding);
    }
}
