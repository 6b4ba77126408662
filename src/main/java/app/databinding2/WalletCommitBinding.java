/*
 * Holds final references to a form screen's views: two EditText inputs, a commit button and a
 * title bar, passed in by a subclass that finds them. The constructor stores each view unchanged
 * and registers no included binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class WalletCommitBinding extends ViewDataBinding {

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final WalletCommitButton commitButton;

    @NonNull
    public final TitleBar titleBar;

    public WalletCommitBinding(Object bindingComponent, View root, int localFieldCount, EditText phoneInput, EditText codeInput, WalletCommitButton commitButton, TitleBar titleBar) {
        // localFieldCount is forwarded so the base class can size its observed-field table.
        super(bindingComponent, root, localFieldCount);
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.commitButton = commitButton;
        this.titleBar = titleBar;
    }
}
