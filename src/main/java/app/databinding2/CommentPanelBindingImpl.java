/*
 * Binds a panel layout rooted at a LinearLayout that contains one included binding, and keeps that
 * child in step with this parent. mapBindings fills six slots: the root, a content container, the
 * included binding, and three panel views. Change notices from the child arrive through
 * onFieldChange as local field 0 and set bit value 1; invalidateAll uses bit value 2.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each handle this
 * binding's own state first and then forward to panelBar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

public class CommentPanelBindingImpl extends PanelLayoutBinding {

    /**
     * Declares that slot 1 holds an include of layout_comment_bottom_view, whose binding is placed
     * in slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final LinearLayout mRootView;

    /**
     * Value 1 means the included binding reported a change, and value 2 means a full invalidation.
     * The mask is guarded by the instance lock.
     */
    public long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten, not combined, so a pending 1 becomes 2. The child is
            // invalidated before this binding requests its own rebind.
            this.mDirtyFlags = 2L;
        }
        this.panelBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The child is checked outside the lock. Pending work there counts as pending here even
        // when this mask is 0.
        if (this.panelBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the only observed field, which matches the local field count of 1 given
        // to the superclass.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeLayoutCommentBottomView((MentionEditBinding)object, fieldId);
            }
        }
    }

    private boolean onChangeLayoutCommentBottomView(final MentionEditBinding mentionEditBinding, final int fieldId) {
        // Only field id 0 sets bit 1. Any other id returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The child's pending bindings run right after this mask is cleared, so one parent rebind
        // also refreshes panelBar.
        ViewDataBinding.executeBindingsOn(this.panelBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to panelBar so that parent and child share it.
        super.setLifecycleOwner(lifecycleOwner);
        this.panelBar.setLifecycleOwner(lifecycleOwner);
    }

    public CommentPanelBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Slots are 0 root, 1 content container, 2 included binding, and 3 to 5 from sViewIds, six
        // in all.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, CommentPanelBindingImpl.sIncludes, CommentPanelBindingImpl.sViewIds));
    }

    // Receives the views and included bindings found by mapBindings.
    private CommentPanelBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view, final Object[] bindings) {
        super(component, view, 1, (LinearContentContainer)bindings[1], (MentionEditBinding)bindings[2],
                (PanelContainer)bindings[4], (PanelView)bindings[5], (PanelSwitchLayout)bindings[3]);
        // The tags that mapBindings used on the content container and on the root are both
        // cleared.
        this.contentContainer.setTag((Object)null);
        (this.mRootView = (LinearLayout)bindings[0]).setTag((Object)null);
        // Every bit stays set until invalidateAll replaces the mask with 2.
        this.mDirtyFlags = -1;
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(1, new String[] { "layout_comment_bottom_view" }, new int[] { 2 }, new int[] { 2131558858 });
        (sViewIds = new SparseIntArray()).put(2131362936, 3);
        CommentPanelBindingImpl.sViewIds.put(2131362932, 4);
        CommentPanelBindingImpl.sViewIds.put(2131362934, 5);
    }
}
