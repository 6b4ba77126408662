/*
 * Holds the views of the cut screen, each fetched once by id in the constructor, with the top bar
 * wrapped in its own nested binding. The dirty-flag cycle has a single bit: the constructor sets
 * it, requestRebind schedules a pass, and executeBindings clears it, since there is no data to
 * push into the views.
 */
package core.app.main.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.yalantis.ucrop.view.OverlayView;

import core.widget.move.BaseMoveView;

/**
 * Binding of the old video cut screen (fragment_cut): its views are looked up by id under the root.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class FragmentCutBinding extends ViewDataBinding {

    @NonNull
    public final LayoutCutActionBarBinding actionBar;
    @NonNull
    public final LinearLayout surfaceContainer;
    @NonNull
    public final OverlayView cropView;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final LinearLayout cutPanelLayout;
    @NonNull
    public final LinearLayout cropRatioLayout;
    @NonNull
    public final FrameLayout rangeBarContainer;
    @NonNull
    public final BaseMoveView moveView;
    @NonNull
    public final View placeholderView;

    /**
     * Starts at -1 only until the constructor's invalidateAll sets it to 1; after that it is 1
     * while a pass is pending and 0 once one has run.
     */
    public long mDirtyFlags = -1L;

    public FragmentCutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the library for one binding slot, the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentCutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 tells the base class that no fields are observed, which matches onFieldChange
        // never asking for a rebind.
        super(bindingComponent, root, 0);
        // The layout must contain cut_action_bar; otherwise findViewById returns null and the
        // nested binding fails when it looks up its buttons under it.
        actionBar = new LayoutCutActionBarBinding(bindingComponent, root.findViewById(R.id.cut_action_bar));
        surfaceContainer = root.findViewById(R.id.cut_surface_container);
        cropView = root.findViewById(R.id.cut_crop_view);
        playButton = root.findViewById(R.id.cut_play_button);
        cutPanelLayout = root.findViewById(R.id.cut_panel_layout);
        cropRatioLayout = root.findViewById(R.id.cut_crop_ratio_layout);
        rangeBarContainer = root.findViewById(R.id.cut_range_bar_container);
        moveView = root.findViewById(R.id.cut_move_view);
        placeholderView = root.findViewById(R.id.cut_placeholder_view);
        // Clears the plain tag the inflated root carried, then setRootTag records this binding on
        // the root so it can be found from the view later.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
