/*
 * Holds an image view, linear and relative containers, an ExpandableTextView and two labels, each
 * assigned once when the binding is constructed.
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

public abstract class ExpandableTextBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  /**
   * Kept as its library type, so callers reach that view's own API without casting.
   */
  @NonNull
  public final ExpandableTextView expandableText;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Stores each argument directly. The two TextView parameters share a type, so their order alone
   * decides which becomes firstLabel and which becomes secondLabel.
   */
  public ExpandableTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout linearContainer, RelativeLayout relativeContainer,
      ExpandableTextView expandableText, TextView firstLabel, TextView secondLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.linearContainer = linearContainer;
    this.relativeContainer = relativeContainer;
    this.expandableText = expandableText;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }
}
