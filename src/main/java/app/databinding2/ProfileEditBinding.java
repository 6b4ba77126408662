/*
 * Gives typed access to an editing form with two EditText inputs, an avatar image, a SwitchCompat
 * toggle, label, value and hint texts, and a TitleBar. The constructor only passes the component,
 * root and observed-field count to ViewDataBinding and stores the eight views. Callers read input
 * and react to the switch through the fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class ProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LargerSizeTextView valueText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TitleBar titleBar;

  /**
   * titleInput and contentInput share a type, so their order alone decides which field each one
   * becomes.
   */
  public ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText titleInput, EditText contentInput, ImageView avatarImage, SwitchCompat toggleSwitch,
      TextView labelText, LargerSizeTextView valueText, TextView hintText, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.avatarImage = avatarImage;
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
    this.titleBar = titleBar;
  }
}
