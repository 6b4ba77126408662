/*
 * Holds a list header's LargerSizeTextView title, an avatar ImageView and a CommonRecyclerView.
 * Each is stored once by the constructor after ViewDataBinding receives the component, root and
 * observed-field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final CommonRecyclerView listView;

  /**
   * The arguments run title, avatar, list. The references are final, so a different list view
   * needs a new binding.
   */
  public ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LargerSizeTextView titleText, ImageView avatarImage, CommonRecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.listView = listView;
  }
}
