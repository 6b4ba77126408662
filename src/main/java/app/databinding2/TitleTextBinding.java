/*
 * Abstract binding base that keeps a title text view and a title bar in public final fields, set
 * once by the constructor after the ViewDataBinding superclass is built.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class TitleTextBinding extends ViewDataBinding
{
    /**
     * localFieldCount goes straight to ViewDataBinding, and both views are stored as given.
     */
    public TitleTextBinding(final Object bindingComponent, final View view, final int localFieldCount, final LargerSizeTextView titleText, final TitleBar titleBar) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.titleBar = titleBar;
    }

    @NonNull
    public final LargerSizeTextView titleText;
    @NonNull
    public final TitleBar titleBar;
}
