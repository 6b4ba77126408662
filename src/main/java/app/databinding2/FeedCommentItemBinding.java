/*
 * Binds a user cell layout whose fourteen views, from a content row and avatar images to a follow
 * button and a bottom spacer, are captured by binding tag rather than by id. The constructor casts
 * each slot, stores it in a final field and clears that view's tag. It has no variables:
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout item_common_user_cell: the root is slot 0; slots 1 to 14 hold the views below, found by their binding tags.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class FeedCommentItemBinding extends ViewDataBinding {

    /**
     * Every view field is assigned only in the constructor, from slots 1 to 14 in declaration
     * order.
     */
    @NonNull
    public final android.widget.LinearLayout contentRow;

    @NonNull
    public final android.widget.ImageView avatarView;

    @NonNull
    public final android.widget.ImageView checkIcon;

    @NonNull
    public final android.widget.ImageView roundAvatar;

    @NonNull
    public final android.widget.TextView nickNameView;

    @NonNull
    public final android.widget.TextView introView;

    @NonNull
    public final android.widget.TextView descView;

    @NonNull
    public final com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView linkView;

    @NonNull
    public final android.widget.TextView remarkView;

    @NonNull
    public final android.widget.LinearLayout actionRow;

    @NonNull
    public final com.pelrotia.zhiqiu.widget.FollowStatusButton actionButton;

    @NonNull
    public final android.widget.ImageView checkMark;

    @NonNull
    public final android.widget.ImageView moreButton;

    @NonNull
    public final android.view.View bottomSpacer;

    public long mDirtyFlags = -1L;

    public FeedCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so slots 1 to 14 are filled only from views tagged for binding in
        // the layout. The count of 15 includes the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, null));
    }

    private FeedCommentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The next line casts the root to LinearLayout to clear its tag, so the layout root must
        // be a LinearLayout.
        super(bindingComponent, root, 0);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.contentRow = (android.widget.LinearLayout) bindings[1];
        // Every slot must be filled. Calling setTag on a null slot throws NullPointerException, so
        // a layout missing any tagged view fails at this point.
        this.contentRow.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[3];
        this.checkIcon.setTag(null);
        this.roundAvatar = (android.widget.ImageView) bindings[4];
        this.roundAvatar.setTag(null);
        this.nickNameView = (android.widget.TextView) bindings[5];
        this.nickNameView.setTag(null);
        this.introView = (android.widget.TextView) bindings[6];
        this.introView.setTag(null);
        this.descView = (android.widget.TextView) bindings[7];
        this.descView.setTag(null);
        // Slot 8 must be an ItemCommentTextView and slot 11 a FollowStatusButton. The other casts
        // are likewise tied to the layout's view types.
        this.linkView = (com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView) bindings[8];
        this.linkView.setTag(null);
        this.remarkView = (android.widget.TextView) bindings[9];
        this.remarkView.setTag(null);
        this.actionRow = (android.widget.LinearLayout) bindings[10];
        this.actionRow.setTag(null);
        this.actionButton = (com.pelrotia.zhiqiu.widget.FollowStatusButton) bindings[11];
        this.actionButton.setTag(null);
        this.checkMark = (android.widget.ImageView) bindings[12];
        this.checkMark.setTag(null);
        this.moreButton = (android.widget.ImageView) bindings[13];
        this.moreButton.setTag(null);
        // Slot 14 is cast only to View, so any view type works there.
        this.bottomSpacer = (android.view.View) bindings[14];
        this.bottomSpacer.setTag(null);
        setRootTag(root);
        // Raises the dirty bit and requests the first rebind once every field is set.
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
        // Returns true for any id; no value is kept.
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
