/*
 * Holds two text views, a larger-size description text and a title bar as final fields. textFirst
 * and textSecond share the TextView type, so only the order of the constructor arguments decides
 * which is which. The constructor sets up ViewDataBinding before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextTitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textDescription;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    public TextTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textDescription
        , TextView textSecond
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textDescription = textDescription;
        this.textSecond = textSecond;
        this.titleBar = titleBar;
    }
}
