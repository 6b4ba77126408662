/*
 * Keeps three image-and-text buttons, the LinearLayout row around them and a hint text as public
 * final fields that callers reach directly. The constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores each view it is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;

public abstract class ImageButtonRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageTextButtonView firstButton;
    @NonNull
    public final ImageTextButtonView secondButton;
    @NonNull
    public final ImageTextButtonView thirdButton;
    @NonNull
    public final LinearLayout buttonRow;
    @NonNull
    public final TextView hintText;

    /**
     * Abstract, so a subclass supplies the views, in this parameter order.
     */
    public ImageButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageTextButtonView firstButton, ImageTextButtonView secondButton,
        ImageTextButtonView thirdButton, LinearLayout buttonRow, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.buttonRow = buttonRow;
        this.hintText = hintText;
    }
}
