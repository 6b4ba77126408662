/*
 * Keeps a LargerSizeTextView title text and a TitleBar as final fields, set once by a subclass
 * constructor.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding2 extends ViewDataBinding {
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    /**
     * Title text comes first, title bar second; both are stored as passed, and the field count
     * goes straight to ViewDataBinding.
     */
    public TitleTextBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText, com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.titleBar = titleBar;
    }


}
