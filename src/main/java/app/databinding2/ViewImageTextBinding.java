/*
 * Holds a plain View, an ImageView and a TextView of one layout, assigned once by the constructor
 * after ViewDataBinding receives the root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewImageTextBinding extends ViewDataBinding {
    /**
     * Typed only as View, so callers get no widget-specific methods from it.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    public ViewImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlayView, ImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayView = overlayView;
        this.imageView = imageView;
        this.textView = textView;
    }
}
