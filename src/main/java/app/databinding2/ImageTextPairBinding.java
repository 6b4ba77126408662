/*
 * Exposes an image view and two text views as final fields. The two TextView parameters share a
 * type, so only the order of the constructor arguments decides which view becomes textFirst.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextPairBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    public ImageTextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView textFirst
        , TextView textSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
