/*
 * Binds a preview layout with a FrameLayout root holding a PreviewViewPager, two ImageViews, a
 * LinearLayout, a FrameLayout, a RecyclerView and two LargerSizeTextViews, and passes them to
 * ImagePreviewBinding. The public constructor has mapBindings collect the views into nine slots,
 * and the private one casts them into place. With no variables or observed fields, the binding
 * state is only mDirtyFlags, set by invalidateAll and cleared by executeBindings.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.zhihu.matisse.internal.ui.widget.PreviewViewPager;

import tv.danmaku.ijk.media.player.R;

public class MediaPreviewBinding extends ImagePreviewBinding  {

    /**
     * Eight view ids mapped to slots 1 to 8; slot 0 is the root, which needs no entry.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131363658, 1);
        VIEW_IDS.put(2131362587, 2);
        VIEW_IDS.put(2131362344, 3);
        VIEW_IDS.put(2131362426, 4);
        VIEW_IDS.put(2131363416, 5);
        VIEW_IDS.put(2131362579, 6);
        VIEW_IDS.put(R.id.recycler_view, 7);
        VIEW_IDS.put(2131363417, 8);
    }

    @NonNull
    public final FrameLayout rootFrame;

    // we use mDirtyFlags to update bind data
    public long mDirtyFlags = -1;

    public MediaPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one more than VIEW_IDS holds, to make room for the root at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    // Views are looked up once and handed on to the base constructor
    private MediaPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            Object[] bindings) {
        // Each cast follows the slot its id was given, so a change to VIEW_IDS must be matched
        // here; for example, slot 7 is the RecyclerView and slot 1 the PreviewViewPager.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[4],
                (LinearLayout) bindings[6], (FrameLayout) bindings[2], (RecyclerView) bindings[7],
                (LargerSizeTextView) bindings[5], (LargerSizeTextView) bindings[8], (PreviewViewPager) bindings[1]);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag(null);

        setRootTag(root);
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
        // Returns true from invalidateAll until the next executeBindings, and false after that.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object v) {
        return true;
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
}
