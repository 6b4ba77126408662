/*
 * Keeps final references to a left and a right image and two LinearLayout containers. They are
 * stored after ViewDataBinding is set up with the binding component, root and observed-field
 * count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding4 extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  /**
   * The left and right arguments share types, so their order alone picks the side.
   */
  public ImagePairBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, LinearLayout leftContainer,
      LinearLayout rightContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }
}
