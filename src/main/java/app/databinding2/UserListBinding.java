/*
 * Holds final references to a user list screen's views: a round avatar, a list container with its
 * RecyclerView, follow texts and an empty-state label. All of them are set once in the constructor
 * by a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.CircleImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class UserListBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followTagText;

  @NonNull
  public final LargerSizeTextView emptyText;

  /**
   * followText and followTagText are both TextView, so swapping those two arguments still compiles
   * but wires the wrong views; the order here must match the caller.
   */
  public UserListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, FrameLayout listContainer, RecyclerView recyclerView,
      TextView followText, TextView followTagText, LargerSizeTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.followText = followText;
    this.followTagText = followTagText;
    this.emptyText = emptyText;
  }
}
