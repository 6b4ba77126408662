/*
 * Connects an inflated layout's views to the fields of HtmlDetailBinding and runs the data-binding
 * dirty-flag cycle with nothing to bind. The public constructor has mapBindings fill a 14-slot
 * array and passes the slots to the superclass in order. It then marks the binding dirty, so
 * requestRebind later leads to executeBindings, which only zeroes the flags. mDirtyFlags is the
 * only mutable state, and every read and write of it happens under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Binding of layout item_text_chat_view: the root is slot 0, then the views of HtmlDetailBinding
 * in constructor order (ids first_image, second_image, third_image, first_container,
 * second_container, progress_bar, first_spacer, second_spacer, first_text, second_text,
 * larger_text, html_text, third_text). It declares no variables, so executeBindings only clears
 * the dirty flags.
 */
public class DetailContentBinding extends HtmlDetailBinding {

    /**
     * Maps each view id to its slot in the array from mapBindings. The numbers must agree with the
     * indexes cast in the private constructor: for example, R.id.html_text goes to slot 12, which
     * is cast to HtmlTextView.
     */
    @Nullable
    public static final SparseIntArray sViewIds;

    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to bit 0, the
     * only flag this binding uses.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.first_image, 1);
        sViewIds.put(R.id.second_image, 2);
        sViewIds.put(R.id.third_image, 3);
        sViewIds.put(R.id.first_container, 4);
        sViewIds.put(R.id.second_container, 5);
        sViewIds.put(R.id.progress_bar, 6);
        sViewIds.put(R.id.first_spacer, 7);
        sViewIds.put(R.id.second_spacer, 8);
        sViewIds.put(R.id.first_text, 9);
        sViewIds.put(R.id.second_text, 10);
        sViewIds.put(R.id.larger_text, 11);
        sViewIds.put(R.id.html_text, 12);
        sViewIds.put(R.id.third_text, 13);
    }

    public DetailContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is slot 0 for the root plus the thirteen ids in sViewIds. The null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIds));
    }

    private DetailContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. The localFieldCount of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (ProgressBar) bindings[6],
                (Space) bindings[7],
                (Space) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (LargerSizeTextView) bindings[11],
                (HtmlTextView) bindings[12],
                (TextView) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        // After slot 0's tag has been cleared, this attaches the binding to the root.
        // invalidateAll comes last so the first scheduled rebind sees a fully built object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the sole flag, so setting it marks everything for rebinding. For example,
            // right after construction the flags read 1.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It only schedules executeBindings, which runs later rather than
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id but stores nothing, so no variable can change the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the pass only clears the flags. hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
