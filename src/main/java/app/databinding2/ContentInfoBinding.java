/*
 * Holds final references to the views of a content header with avatar, name, follow button,
 * expandable description, time and count. All of them are set in one constructor call from a
 * concrete subclass. No bindings are registered and no state is kept beyond these references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.JoinStatusButton;

public abstract class ContentInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LargerSizeTextView nameText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final JoinStatusButton followButton;

  @NonNull
  public final ExpandableTextView descriptionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * The arguments are stored exactly as given. infoLayout and actionLayout are both LinearLayout,
   * and timeText and countText are both TextView, so swapping either pair still compiles but wires
   * the wrong view.
   */
  public ContentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout infoLayout, LinearLayout actionLayout,
      LargerSizeTextView nameText, RelativeLayout headerLayout, JoinStatusButton followButton,
      ExpandableTextView descriptionText, TextView timeText, TextView countText) {
    // The superclass is initialised first, using the caller's local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.nameText = nameText;
    this.headerLayout = headerLayout;
    this.followButton = followButton;
    this.descriptionText = descriptionText;
    this.timeText = timeText;
    this.countText = countText;
  }
}
