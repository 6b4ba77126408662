/*
 * Binds the video player layout, handing an ImageView, a CustomVideoPlayer and a ProgressBar up to
 * VideoPlayerBinding. sViewIds maps image_view, video_player and progress_bar to slots 1 to 3 of
 * the four-slot array that mapBindings fills. The constructor casts each slot, drops the root's
 * tag, registers this binding on the root and queues a rebind that only clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.pelrotia.zhiqiu.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout video_player: the root is slot 0, then the views of VideoPlayerBinding in constructor order.
 * It declares no variables, so executeBindings only clears the dirty flags.
 */
public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    @Nullable
    public static final SparseIntArray sViewIds;

    public long mDirtyFlags = -1L;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.image_view, 1);
        sViewIds.put(R.id.video_player, 2);
        // Order matters for the casts: slot 3 becomes the ProgressBar and slot 2 the
        // CustomVideoPlayer.
        sViewIds.put(R.id.progress_bar, 3);
    }

    public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewIds));
    }

    private VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (com.pelrotia.zhiqiu.widget.CustomVideoPlayer) bindings[2],
                (android.widget.ProgressBar) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        // Runs after setRootTag, so the rebind it requests belongs to a binding already attached
        // to its root.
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
