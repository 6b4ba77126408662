/*
 * Binds an image view and a CommonRecyclerView. Both are final references fixed in the
 * constructor, so code using the binding can change the views' contents but cannot swap in other
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class ImageRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CommonRecyclerView recyclerView;

  public ImageRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, CommonRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
