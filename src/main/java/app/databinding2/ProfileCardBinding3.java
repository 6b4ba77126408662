/*
 * Holds a profile card's avatar ImageView, name and bio as LargerSizeTextView, and age and city as
 * TextView, all final and set once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ProfileCardBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LargerSizeTextView nameText;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final LargerSizeTextView bioText;

  /**
   * ageText and cityText share TextView, and nameText and bioText share LargerSizeTextView at
   * positions two and five, so each pair relies on argument order alone.
   */
  public ProfileCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LargerSizeTextView nameText, TextView ageText, TextView cityText,
      LargerSizeTextView bioText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.ageText = ageText;
    this.cityText = cityText;
    this.bioText = bioText;
  }
}
