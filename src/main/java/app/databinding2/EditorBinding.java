/*
 * Bundles six views of one layout: a MentionEditText, two ImageViews, a FrameLayout, a plain
 * RecyclerView and a LargerSizeTextView. The constructor passes the setup values to
 * ViewDataBinding, then stores each view in a final field so callers reach them directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public abstract class EditorBinding extends ViewDataBinding {
  @NonNull
  public final MentionEditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LargerSizeTextView sendText;

  /**
   * imageView and emojiImage share a type, so only their position in this list tells them apart.
   */
  public EditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MentionEditText editText, ImageView imageView, ImageView emojiImage, FrameLayout frameLayout,
      RecyclerView recyclerView, LargerSizeTextView sendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView = imageView;
    this.emojiImage = emojiImage;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
    this.sendText = sendText;
  }
}
