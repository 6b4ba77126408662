/*
 * Gathers the views of an image preview screen: back and select ImageViews, a bottom LinearLayout,
 * a FrameLayout preview container, a thumbnail RecyclerView, count and title labels, and a
 * PreviewViewPager. Callers use these final fields instead of finding views by id.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePreviewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.ImageView selectButton;

    @NonNull
    public final android.widget.LinearLayout bottomBar;

    @NonNull
    public final android.widget.FrameLayout previewContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView thumbnailList;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView countText;

    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText;

    @NonNull
    public final com.zhihu.matisse.internal.ui.widget.PreviewViewPager previewPager;

  /**
   * Two pairs of parameters share a type (backButton and selectButton, countText and titleText)
   * and are matched only by position. Passing countText where titleText is expected would compile
   * and leave titleText pointing at the count view.
   */
  public ImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView backButton
      , android.widget.ImageView selectButton
      , android.widget.LinearLayout bottomBar
      , android.widget.FrameLayout previewContainer
      , androidx.recyclerview.widget.RecyclerView thumbnailList
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView countText
      , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView titleText
      , com.zhihu.matisse.internal.ui.widget.PreviewViewPager previewPager
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.selectButton = selectButton;
    this.bottomBar = bottomBar;
    this.previewContainer = previewContainer;
    this.thumbnailList = thumbnailList;
    this.countText = countText;
    this.titleText = titleText;
    this.previewPager = previewPager;
  }

}
