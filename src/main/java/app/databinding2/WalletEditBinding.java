/*
 * Keeps final references to six views: a title text, a LargerSizeEditTextView input, two text
 * views, a WalletCommitButton and a TitleBar, all set once by a subclass.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WalletEditBinding extends ViewDataBinding {
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView inputView;
    @NonNull
    public final android.widget.TextView text1;
    @NonNull
    public final android.widget.TextView text2;
    @NonNull
    public final com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton commitButton;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    /**
     * Arguments are positional; text1 and text2 share the TextView type, so swapping them would
     * compile and silently exchange the two fields. The local field count goes to ViewDataBinding
     * unchanged.
     */
    public WalletEditBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText, com.pelrotia.zhiqiu.common.ui.widget.LargerSizeEditTextView inputView, android.widget.TextView text1, android.widget.TextView text2, com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton commitButton, com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.inputView = inputView;
        this.text1 = text1;
        this.text2 = text2;
        this.commitButton = commitButton;
        this.titleBar = titleBar;
    }


}
