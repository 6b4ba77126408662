/*
 * Base binding that holds a LargerSizeTextView and a TitleBar of one layout. The subclass supplies
 * both views, and ViewDataBinding gets the component, root and observed field count unchanged.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class TextTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final LargerSizeTextView largerSizeText;
    @NonNull
    public final TitleBar titleBar;

    public TextTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LargerSizeTextView largerSizeText, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.largerSizeText = largerSizeText;
        this.titleBar = titleBar;
    }
}
