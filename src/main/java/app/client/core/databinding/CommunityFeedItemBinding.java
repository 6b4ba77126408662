/*
 * Holds the views of one feed item layout as public fields and binds no data. mapBindings gathers
 * 20 slots from the root, and the constructor casts slots 1–19 into the fields. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty mask, which each reads or writes under
 * the binding's lock.
 */
package app.client.core.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 19 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class CommunityFeedItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout bubbleLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final GridLayout imageGrid;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final ImageView avatarContainer;
    @NonNull
    public final ImageView communityIcon;
    @NonNull
    public final TextView communityNameText;
    @NonNull
    public final TextView discordTimeText;
    @NonNull
    public final Space nameContainer;
    @NonNull
    public final ImageView userInfoContainer;
    @NonNull
    public final TextView nicknameContainer;
    @NonNull
    public final Space titleContainer;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout progressView;
    @NonNull
    public final ProgressBar sendStatusIcon;
    @NonNull
    public final ImageView sendStatusView;
    @NonNull
    public final LinearLayout sendFailView;
    @NonNull
    public final HtmlTextView sendFailText;

    /**
     * Starts with every bit set; invalidateAll in the constructor then sets it to 1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1L;

    public CommunityFeedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots with no included layouts and no id map, so every view is found only through
        // its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, null));
    }

    private CommunityFeedItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields: the layout observes nothing, so onFieldChange is never asked to track
        // a field.
        super(bindingComponent, root, 0);
        this.avatarImage = (ImageView) bindings[1];
        this.bubbleLayout = (LinearLayout) bindings[2];
        this.descriptionText = (TextView) bindings[3];
        this.imageGrid = (GridLayout) bindings[4];
        this.nicknameText = (TextView) bindings[5];
        this.avatarContainer = (ImageView) bindings[6];
        this.communityIcon = (ImageView) bindings[7];
        this.communityNameText = (TextView) bindings[8];
        this.discordTimeText = (TextView) bindings[9];
        this.nameContainer = (Space) bindings[10];
        this.userInfoContainer = (ImageView) bindings[11];
        this.nicknameContainer = (TextView) bindings[12];
        this.titleContainer = (Space) bindings[13];
        this.timeText = (TextView) bindings[14];
        this.progressView = (LinearLayout) bindings[15];
        this.sendStatusIcon = (ProgressBar) bindings[16];
        this.sendStatusView = (ImageView) bindings[17];
        this.sendFailView = (LinearLayout) bindings[18];
        this.sendFailText = (HtmlTextView) bindings[19];
        // Clearing the root's layout tag and setting the root tag ties this view to this binding,
        // so another bind can find it.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes to the mask hold the binding's lock, because requestRebind can run
        // executeBindings on another pass while this is called.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed; with no variables, only invalidateAll
            // sets one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted and ignores the value, because the layout declares
        // no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so executing only clears the mask under the lock, and
        // hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
