/*
 * Binds an edit text, a WalletCommitButton and a title bar, each set once in the constructor. The
 * binding only holds the views and attaches no listeners, so input handling is left to the code
 * that uses it.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.wallet.widget.WalletCommitButton;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class WalletCommitBinding2 extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final WalletCommitButton commitButton;

  @NonNull
  public final TitleBar titleBar;

  public WalletCommitBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, WalletCommitButton commitButton, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.commitButton = commitButton;
    this.titleBar = titleBar;
  }
}
