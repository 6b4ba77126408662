/*
 * Holds a TextView, a WalletCommitButton and a TitleBar as final fields of a ViewDataBinding,
 * filled once by a subclass.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WalletCommitBinding3 extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView text;
    @NonNull
    public final com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton commitButton;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    /**
     * The text, the commit button and then the title bar are matched by position; each is stored
     * as given, without null checks.
     */
    public WalletCommitBinding3(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView text, com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton commitButton, com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.commitButton = commitButton;
        this.titleBar = titleBar;
    }


}
