/*
 * Holds the views of an info row, eight final fields in all: icon and arrow images, a LinearLayout
 * container, top and bottom Space spacers, an UnderLineTextView link, and summary and detail
 * TextViews.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UnderlinedInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public final android.widget.ImageView arrow;

    @NonNull
    public final android.widget.LinearLayout container;

    @NonNull
    public final android.widget.Space topSpace;

    @NonNull
    public final android.widget.Space bottomSpace;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.UnderLineTextView linkText;

    @NonNull
    public final android.widget.TextView summaryText;

    @NonNull
    public final android.widget.TextView detailText;

  /**
   * Three pairs share a type (icon and arrow, topSpace and bottomSpace, summaryText and
   * detailText), and each pair is matched only by position. A swapped pair compiles and leaves
   * both fields on the wrong views.
   */
  public UnderlinedInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView icon
      , android.widget.ImageView arrow
      , android.widget.LinearLayout container
      , android.widget.Space topSpace
      , android.widget.Space bottomSpace
      , com.pelrotia.zhiqiu.common.ui.widget.UnderLineTextView linkText
      , android.widget.TextView summaryText
      , android.widget.TextView detailText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.arrow = arrow;
    this.container = container;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
    this.linkText = linkText;
    this.summaryText = summaryText;
    this.detailText = detailText;
  }

}
