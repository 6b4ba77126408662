/*
 * Exposes a title text, a container, left and right texts and a title bar as final fields of a
 * ViewDataBinding, filled once by a subclass.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextTitleBinding extends ViewDataBinding {
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText;
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView leftText;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView rightText;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    /**
     * Views are matched by position: the first argument becomes titleText and the fourth
     * rightText, so swapping two arguments of the same type would compile yet wire the wrong
     * views.
     */
    public FourTextTitleBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText, android.widget.LinearLayout container, com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView leftText, com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView rightText, com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleBar = titleBar;
    }


}
