/*
 * Pairs a cover image with a CommonRecyclerView list. The constructor hands the root, component
 * and observed-field count to ViewDataBinding and keeps both views as final fields. Setting an
 * adapter on the list is left to callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class ImageRecyclerBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CommonRecyclerView listView;

  public ImageRecyclerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, CommonRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.listView = listView;
  }
}
