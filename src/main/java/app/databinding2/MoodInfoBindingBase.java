/*
 * Builds a binding for a layout with twenty views and one included sub-layout. mapBindings walks
 * the tree with the include table: it creates the included layout's own binding in slot 2, while
 * tagged views fill the other slots. The private constructor casts each slot into a final field,
 * registers the included binding as contained, claims the root and schedules a first pass. That
 * pass, like every rebind here, only clears this binding's flag.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Binding of a layout whose root is slot 0, its views are slots 1 to 20 (tag "binding_&lt;slot&gt;").
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class MoodInfoBindingBase extends ViewDataBinding {
    /**
     * Each field below is set once from its matching slot in the constructor. The cast there fails
     * during construction if the layout puts a different type at that slot.
     */
    @NonNull
    public final ImageView coverImage;
    /**
     * Unlike the other fields, this holds a binding object rather than a view, because mapBindings
     * binds included layouts itself.
     */
    @NonNull
    public final FeedItemBinding moodCard;
    @NonNull
    public final LinearLayout bubbleLayout;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final LinearLayout normalContent;
    @NonNull
    public final ImageView avatarContainer;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView discordTimeText;
    @NonNull
    public final Space dividerSpace;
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
    @NonNull
    public final TextView nicknameText;

    /**
     * All ones until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    /** Slot 2 holds the included mood card (layout_mood_info_small_view). */
    @Nullable
    public static final IncludedLayouts sIncludes;

    static {
        // The table is sized for all 21 slots, matching the count passed to mapBindings.
        sIncludes = new IncludedLayouts(21);
        // The include sits inside the view at slot 3 (bubbleLayout); its binding is stored at slot
        // 2 and built for layout_mood_info_small_view.
        sIncludes.setIncludes(3, new String[]{"layout_mood_info_small_view"}, new int[]{2},
                new int[]{R.layout.layout_mood_info_small_view});
    }

    public MoodInfoBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots hold the root plus views 1 to 20. Every index read in the private constructor
        // must be below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, null));
    }

    private MoodInfoBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // An observed-field count of 1 reserves one tracked slot, though onFieldChange below still
        // answers false for every change.
        super(bindingComponent, root, 1);
        this.coverImage = (ImageView) bindings[1];
        this.moodCard = (FeedItemBinding) bindings[2];
        this.bubbleLayout = (LinearLayout) bindings[3];
        this.descriptionText = (TextView) bindings[4];
        this.normalContent = (LinearLayout) bindings[5];
        this.avatarContainer = (ImageView) bindings[6];
        this.avatarImage = (ImageView) bindings[7];
        this.discordTimeText = (TextView) bindings[8];
        this.dividerSpace = (Space) bindings[9];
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
        this.nicknameText = (TextView) bindings[20];
        // Registers the mood card binding as contained by this one, so the library treats this
        // binding as its parent when scheduling rebinds.
        setContainedBinding(this.moodCard);
        root.setTag(null);
        // Must come after the fields are filled; it links the root view to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass, merging invalidations before the next frame.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag is checked here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id with true and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no change to the tracked slot marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
