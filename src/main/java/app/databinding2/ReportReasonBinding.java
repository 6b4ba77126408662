/*
 * Binds a layout whose FrameLayout root contains a LinearLayout with an included layout, plus an
 * EditText, a TextView, three ImageViews, a LargerSizeTextView and a TitleBar, and passes all of
 * them to EditCommentBinding. mapBindings fills ten slots using both VIEW_IDS and the include
 * table. A reported change on observed field 0 sets bit 0x1 of mDirtyFlags, while invalidateAll
 * sets bit 0x2. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner also act
 * on inputBar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public class ReportReasonBinding extends EditCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Ten slots, matching the count passed to mapBindings; the include entry is attached to
        // the view in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The named layout, included inside slot 1, is bound into slot 2 and arrives below as an
        // ImageTextPairBinding.
        sIncludes.setIncludes(1, new String[]{"item_report_reson"},
                new int[]{2}, new int[]{2131558779});
        VIEW_IDS = new SparseIntArray();
        // Slots 3 to 9 come from view ids; slots 0 to 2 are the root, the inner LinearLayout and
        // the include.
        VIEW_IDS.put(2131363548, 3);
        VIEW_IDS.put(2131362151, 4);
        VIEW_IDS.put(2131363363, 5);
        VIEW_IDS.put(2131362322, 6);
        VIEW_IDS.put(2131362324, 7);
        VIEW_IDS.put(2131362325, 8);
        VIEW_IDS.put(2131363448, 9);
    }

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final LinearLayout rootLayout;
    // we use mDirtyFlags to update bind data
    public long mDirtyFlags = -1L;

    public ReportReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes,
                VIEW_IDS));
    }

    // Views are looked up once and handed on to the base constructor
    private ReportReasonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // The 1 is the number of observed local fields; onFieldChange answers for field 0.
        super(bindingComponent, root, 1, (EditText) bindings[4], (ImageView) bindings[6],
                (ImageView) bindings[7], (ImageView) bindings[8], (ImageTextPairBinding) bindings[2],
                (TextView) bindings[5], (LargerSizeTextView) bindings[9], (TitleBar) bindings[3]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stays apart from 0x1, which onChangeReasonBinding sets; with both set the
            // flags read 0x3, and executeBindings resets them to 0.
            mDirtyFlags = 0x2L;
        }
        // Invalidates inputBar too, so it rebinds along with this binding.
        inputBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in inputBar counts as pending here even when this binding's own flags are
        // 0.
        if (inputBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object v) {
        return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeReasonBinding((ImageTextPairBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeReasonBinding(ImageTextPairBinding ReasonBinding, int fieldId) {
        // Field id 0 reports a change of the whole observed object; any other field id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs inputBar's pending bindings after this binding's flags are cleared.
        executeBindingsOn(inputBar);
    }

    /**
     * Sets the lifecycle owner on this binding and on the included reason binding.
     *
     * @param lifecycleOwner The LifecycleOwner scope for the observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputBar.setLifecycleOwner(lifecycleOwner);
    }
}
