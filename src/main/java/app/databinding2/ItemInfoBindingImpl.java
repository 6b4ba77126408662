/*
 * Maps five child views of a share row into slots and hands them, cast to their widget types, to
 * the superclass, keeping only a dirty flag since no data is bound. Unlike the bindings here that
 * accept any variable, setVariable rejects every id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding of item_discord_info_share: a discord row of the share picker (avatar, name, member
 * count), with no variables.
 */
public class ItemInfoBindingImpl extends ItemInfoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.divider_view, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        // Slots 4 and 5 are cast to LargerSizeTextView, so the views with ids left_text and
        // right_text must be of that type or the cast throws ClassCastException.
        sViewsWithIds.put(R.id.left_text, 4);
        sViewsWithIds.put(R.id.right_text, 5);
    }

    public long mDirtyFlags = -1L;

    public ItemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0 and the five ids in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2], (TextView) bindings[3],
                (LargerSizeTextView) bindings[4], (LargerSizeTextView) bindings[5]);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling the caller no variable was taken.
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
    }
}
