/*
 * Base binding for a wallet commit screen: a WalletCommitButton, a larger-size amount text, a hint
 * text and a TitleBar. A subclass maps the layout and passes these views in. The constructor sets
 * up ViewDataBinding with the component, root and local field count, then stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

abstract public class WalletCommitBinding5 extends ViewDataBinding {

    @NonNull
    public final WalletCommitButton commitButton;

    @NonNull
    public final LargerSizeTextView amountText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TitleBar titleBar;

    public WalletCommitBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            WalletCommitButton commitButton, LargerSizeTextView amountText,
            TextView hintText, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields take the arguments in order: button, amount text, hint text, then title bar.
        this.commitButton = commitButton;
        this.amountText = amountText;
        this.hintText = hintText;
        this.titleBar = titleBar;
    }

}
