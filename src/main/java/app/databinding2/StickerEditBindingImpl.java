/*
 * Finds the five views of an editor page by id in slots 1 to 5, takes the root RelativeLayout from
 * slot 0, and passes them to the StickerEditBinding constructor. The arguments there do not follow
 * slot order, so each cast is tied to its parameter rather than to its array position. Apart from
 * that, the only state is one dirty bit, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

/**
 * Binding of sticker_edit_panel, one page of the image editor: the root overlay holds the image frame
 * (the picture, its tags and its stickers) and the label; no variables.
 */
public class StickerEditBindingImpl extends StickerEditBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 5, but the constructor passes them in the order 1, 2, 5, 0, 4, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_container, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.tags_group, 3);
        sViewsWithIds.put(R.id.sticker_container, 4);
        sViewsWithIds.put(R.id.label_text, 5);
    }

    /**
     * Every bit is set until invalidateAll in the constructor replaces the value with bit 0.
     */
    public long mDirtyFlags = -1L;

    public StickerEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StickerEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed fourth, as a RelativeLayout, and the label from slot 5 is
        // passed third; if the superclass's parameter order changes, these casts must be reordered
        // to match.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[5],
                (RelativeLayout) bindings[0], (StickerContainerView) bindings[4], (TagsViewGroup) bindings[3]);
        // Clears the plain tag on overlay before setRootTag attaches this binding to root.
        overlay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Only schedules executeBindings; until that pass runs, hasPendingBindings reports true.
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
