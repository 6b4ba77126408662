/*
 * Binds a video-recording layout rooted at a RelativeLayout with eight mapped views, including a
 * progress view, a record button and an orientation text view, and no variables or observed
 * fields. The constructor maps nine slots, passes the typed views to VideoRecordBinding, and calls
 * invalidateAll. executeBindings only clears the dirty mask.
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

import com.pelrotia.zhiqiu.widget.record.MomentRecordProgressView;
import com.pelrotia.zhiqiu.widget.record.OrientationTextView;
import com.pelrotia.zhiqiu.widget.record.VideoAdvancedRecordButton;

public class VideoRecordBindingImpl extends VideoRecordBinding {

    /**
     * Keys are layout view ids and values are slots 1 to 8. Slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray sViewIds;
    @NonNull
    public final RelativeLayout mRootView;
    /**
     * Holds 1 while a rebind is pending and 0 after executeBindings. It is guarded by the instance
     * lock.
     */
    public long mDirtyFlags;

    static {
        (sViewIds = new SparseIntArray()).put(2131363629, 1);
        // Ids are entered in slot order. Each slot's view must match the cast the constructor
        // applies to it; for example, slot 7 is read as a VideoAdvancedRecordButton.
        VideoRecordBindingImpl.sViewIds.put(2131363631, 2);
        VideoRecordBindingImpl.sViewIds.put(2131362990, 3);
        VideoRecordBindingImpl.sViewIds.put(2131361954, 4);
        VideoRecordBindingImpl.sViewIds.put(2131363626, 5);
        VideoRecordBindingImpl.sViewIds.put(2131363627, 6);
        VideoRecordBindingImpl.sViewIds.put(2131363630, 7);
        VideoRecordBindingImpl.sViewIds.put(2131363628, 8);
    }

    @Override
    public void invalidateAll() {
        // The flag is set under the lock and the rebind is requested outside it.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public VideoRecordBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view) {
        // Nine slots are needed: the root plus eight ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, VideoRecordBindingImpl.sViewIds));
    }

    // Receives the views found by mapBindings, indexed as in sViewIds.
    private VideoRecordBindingImpl(@Nullable final DataBindingComponent component, @NonNull final View view, final Object[] bindings) {
        // Arguments follow the superclass order, not slot order. For example, slot 4 is the first
        // FrameLayout and slot 2 the last, while slot 1 is the MomentRecordProgressView.
        super(component, view, 0, (FrameLayout)bindings[4], (TextView)bindings[3], (ImageView)bindings[5],
                (OrientationTextView)bindings[6], (ImageView)bindings[8], (MomentRecordProgressView)bindings[1],
                (VideoAdvancedRecordButton)bindings[7], (FrameLayout)bindings[2]);
        this.mRootView = (RelativeLayout)bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag then records this binding
        // on it.
        this.mRootView.setTag((Object)null);
        // Every bit stays set until invalidateAll narrows the mask to 1.
        this.mDirtyFlags = -1;
        this.setRootTag(view);
        this.invalidateAll();
    }
}
