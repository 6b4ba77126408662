/*
 * Abstract holder that exposes a title bar and a verification-code input view as public final
 * fields; a subclass passes the views in and supplies the binding logic.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VerificationCodeBinding2 extends ViewDataBinding {

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView codeInput;

    public VerificationCodeBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
        , com.pelrotia.zhiqiu.common.ui.widget.VerificationCodeInputView codeInput
        ) {
        // The views are stored exactly as given, right after ViewDataBinding is set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.codeInput = codeInput;
    }
}
