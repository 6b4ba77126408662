/*
 * Abstract binding base for a phone-number entry layout that keeps its input field, action text,
 * hint text and title bar in public final fields. The constructor sets them once after the
 * ViewDataBinding superclass is built, and there is no rebinding logic here.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.PhoneNumInputEditText;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class PhoneLoginBinding extends ViewDataBinding
{
    /**
     * localFieldCount passes straight to ViewDataBinding. The views are stored as given, with no
     * null check.
     */
    public PhoneLoginBinding(final Object bindingComponent, final View view, final int localFieldCount, final PhoneNumInputEditText phoneInput, final LargerSizeTextView actionText, final TextView hintText, final TitleBar titleBar) {
        super(bindingComponent, view, localFieldCount);
        this.phoneInput = phoneInput;
        this.actionText = actionText;
        this.hintText = hintText;
        this.titleBar = titleBar;
    }

    @NonNull
    public final PhoneNumInputEditText phoneInput;
    @NonNull
    public final LargerSizeTextView actionText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TitleBar titleBar;
}
