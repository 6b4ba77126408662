/*
 * Abstract holder for a FrameLayout and a LinearLayout found by a subclass; after the base
 * ViewDataBinding constructor runs, the two views are kept in final fields for callers to read.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LinearLayout linearLayout;

    public FrameListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameLayout, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
    }
}
