/*
 * Holds an icon, a relative container and a text as final view fields, filled in once by a
 * subclass constructor.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRelativeBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView text;

    /**
     * Arguments map to fields by position: icon first, then container, then text.
     */
    public ImageRelativeBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView icon, android.widget.RelativeLayout container, com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.text = text;
    }


}
