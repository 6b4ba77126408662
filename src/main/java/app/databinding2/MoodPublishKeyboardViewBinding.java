/*
 * Creates the binding for the mood publish keyboard view. Four views are located by id through
 * sViewIds during mapBindings, cast in the private constructor and handed to the parent class in
 * slot order. The root LinearLayout in slot 0 has its tag cleared and is tied to this binding
 * before invalidateAll schedules the first pass, which only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of layout layout_mood_publish_keyboard_view: the root is slot 0, then the views of
 * ImageFrameCaptionBinding in constructor order (ids left_image, right_image, container,
 * title_text). It declares no variables, so executeBindings only clears the dirty flags.
 */
public class MoodPublishKeyboardViewBinding extends ImageFrameCaptionBinding {

    /**
     * Puts the four ids at slots 1 to 4, which is the order the parent constructor takes them in.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * Every bit is set until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.left_image, 1);
        sViewIds.put(R.id.right_image, 2);
        sViewIds.put(R.id.container, 3);
        sViewIds.put(R.id.title_text, 4);
    }

    public MoodPublishKeyboardViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root and the four ids; the root takes slot 0 without needing an
        // entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewIds));
    }

    private MoodPublishKeyboardViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view under the matching id has another type,
        // for example a plain TextView found under title_text.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (FrameLayout) bindings[3],
                (LargerSizeTextView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Links the root back to this binding so the binding can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass, so invalidations made within one frame merge.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flag bit is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id with true and has no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
