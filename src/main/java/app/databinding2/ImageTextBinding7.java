/*
 * Pairs one ImageView with one larger-size text view. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores both views as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ImageTextBinding7 extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final LargerSizeTextView text;

    public ImageTextBinding7(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, LargerSizeTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }
}
