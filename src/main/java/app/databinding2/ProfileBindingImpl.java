/*
 * Binds a message-row layout with fourteen id-mapped views and no variables. The views are images,
 * frame and linear layouts, a progress bar, spaces, and plain, enlarged and HTML text views. The
 * public constructor collects them into a fifteen-slot array. The private constructor casts each
 * slot, passes it to ProfileBinding in slot order, registers the binding on the root and requests
 * its first rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Binding of item_image_chat_view, one picture message of the IM chat (ItemImageMessageModel): avatar,
 * name, date, the picture in its frame, send status and the notice row; no variables.
 */
public class ProfileBindingImpl extends ProfileBinding {

    /**
     * This table maps ids to slots, for example R.id.avatar to slot 1 and R.id.tv_level_name to
     * slot 14. Changing a slot here means changing the matching cast and argument position in the
     * private constructor too.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.icon_mask, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.iv_level, 4);
        sViewsWithIds.put(R.id.fl, 5);
        sViewsWithIds.put(R.id.ll_content, 6);
        sViewsWithIds.put(R.id.ll_footer, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.space_top, 9);
        sViewsWithIds.put(R.id.space_bottom, 10);
        sViewsWithIds.put(R.id.tv_date, 11);
        sViewsWithIds.put(R.id.tv_name, 12);
        sViewsWithIds.put(R.id.tv_growth_care_message, 13);
        sViewsWithIds.put(R.id.tv_level_name, 14);
    }

    public long mDirtyFlags = -1L;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root at slot 0 plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view absent from the layout leaves its slot null, and casting null succeeds, so the
        // failure only shows when that view is used. A view of the wrong type throws
        // ClassCastException here instead.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (FrameLayout) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (ProgressBar) bindings[8], (Space) bindings[9], (Space) bindings[10],
                (TextView) bindings[11], (LargerSizeTextView) bindings[12], (HtmlTextView) bindings[13],
                (TextView) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // The root's plain tag is cleared first, then setRootTag attaches the binding under the
        // data-binding tag key.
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
