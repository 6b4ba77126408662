/*
 * Holds the views of a layout with two larger-size edit fields, a larger-size text and a title
 * bar. It gives callers typed fields in place of id lookups.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditTitleBinding4 extends ViewDataBinding {
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView editFirst;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView editSecond;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textContent;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    /**
     * editFirst and editSecond share a type, so a subclass that passes them in the wrong order
     * still compiles and silently swaps the two fields.
     */
    public EditTitleBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView editFirst
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView editSecond
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textContent
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.textContent = textContent;
        this.titleBar = titleBar;
    }
}
