/*
 * Holds seven views as final public fields, so code that has the binding reaches each view
 * directly without a lookup. A concrete subclass maps the inflated layout and passes the views in.
 * This class only forwards the binding component, root and observed-field count to ViewDataBinding
 * and stores the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.PhoneNumInputEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Views of the layout bound by EditTextFormBinding, passed in by its constructor in slot order.
 */
public abstract class LoginPageViewBinding extends ViewDataBinding {
    @NonNull
    public final LargerSizeEditTextView largerSizeEditTextView;
    @NonNull
    public final PhoneNumInputEditText phoneNumInputEditText;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final LargerSizeTextView largerSizeTextView2;

    /**
     * Parameters are assigned by position. Swapping two of the same type, such as textView and
     * textView2, still compiles but stores the wrong view in each field.
     */
    public LoginPageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LargerSizeEditTextView largerSizeEditTextView
        , PhoneNumInputEditText phoneNumInputEditText
        , TitleBar titleBar
        , TextView textView
        , LargerSizeTextView largerSizeTextView
        , TextView textView2
        , LargerSizeTextView largerSizeTextView2) {
        // The base class must be constructed first, as Java requires, before any final field here
        // is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.largerSizeEditTextView = largerSizeEditTextView;
        this.phoneNumInputEditText = phoneNumInputEditText;
        this.titleBar = titleBar;
        this.textView = textView;
        this.largerSizeTextView = largerSizeTextView;
        this.textView2 = textView2;
        this.largerSizeTextView2 = largerSizeTextView2;
    }
}
