/*
 * Exposes two FrameLayouts of one layout as final fields; both share a type, so the constructor's
 * argument order alone decides which is left and which is right.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FramePairBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    public FramePairBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }
}
