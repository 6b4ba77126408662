/*
 * Holds a plain overlay view, two images, a CustomVideoPlayer, a relative container and a
 * TagsViewGroup, each stored once by the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.widget.CustomVideoPlayer;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

public abstract class VideoTagsBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only base View methods are reachable through it.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final CustomVideoPlayer videoPlayer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TagsViewGroup tagsGroup;

  /**
   * The two image parameters share a type and depend on order alone; every other parameter differs
   * in type.
   */
  public VideoTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, ImageView firstIcon, ImageView secondIcon, CustomVideoPlayer videoPlayer,
      RelativeLayout relativeContainer, TagsViewGroup tagsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.videoPlayer = videoPlayer;
    this.relativeContainer = relativeContainer;
    this.tagsGroup = tagsGroup;
  }
}
