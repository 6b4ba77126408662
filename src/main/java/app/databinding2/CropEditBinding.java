/*
 * Exposes the views of a crop and edit screen as typed final fields: a filter and beauty panel, a
 * crop OverlayView, a sticker container, two text panels, a tag group, a title bar and several
 * layouts. One field holds the binding of an included layout rather than a view, and the
 * constructor registers it as contained. A concrete subclass must locate every view and pass it
 * in, because this class only stores what it receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.AnimCheckableGroupView;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;
import com.yalantis.ucrop.view.OverlayView;

public abstract class CropEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FilterAndBeautyPanel filterBeautyPanel;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * Holds the nested layout's binding, not a view, so the widgets inside that included layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final CropConfirmViewBinding stickerToolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final TagsViewGroup tagsGroup;

  @NonNull
  public final LinearLayout tagLayout;

  @NonNull
  public final LinearLayout sideLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MomentTextNormalPanel normalTextPanel;

  @NonNull
  public final AnimCheckableGroupView checkableGroup;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final OverlayView cropOverlay;

  @NonNull
  public final RelativeLayout stickerLayout;

  @NonNull
  public final LinearLayout toolLayout;

  @NonNull
  public final StickerContainerView stickerContainer;

  @NonNull
  public final MomentTextFlowerPanel flowerTextPanel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Views are received by position, and several arguments share a type (many LinearLayouts, three
   * TextViews), so a call with two of them swapped still compiles but points fields at the wrong
   * views.
   */
  public CropEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, HorizontalScrollView scrollView, LinearLayout filterLayout,
      ImageView coverImage, FilterAndBeautyPanel filterBeautyPanel, LinearLayout leftLayout,
      LinearLayout rightLayout, CropConfirmViewBinding stickerToolbar, View divider,
      TagsViewGroup tagsGroup, LinearLayout tagLayout, LinearLayout sideLayout, TextView titleText,
      MomentTextNormalPanel normalTextPanel, AnimCheckableGroupView checkableGroup,
      EditText contentEdit, TextView hintText, OverlayView cropOverlay,
      RelativeLayout stickerLayout, LinearLayout toolLayout, StickerContainerView stickerContainer,
      MomentTextFlowerPanel flowerTextPanel, TitleBar titleBar, LinearLayout footerLayout) {
    // Java requires this call first; the base class receives the root view and the local field
    // count, which sizes its table of observed-field listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.scrollView = scrollView;
    this.filterLayout = filterLayout;
    this.coverImage = coverImage;
    this.filterBeautyPanel = filterBeautyPanel;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.stickerToolbar = stickerToolbar;
    // Registers the nested binding as contained by this one right after it is stored, so requests
    // to rebind it are forwarded to this parent instead of being scheduled on their own.
    setContainedBinding(this.stickerToolbar);
    this.divider = divider;
    this.tagsGroup = tagsGroup;
    this.tagLayout = tagLayout;
    this.sideLayout = sideLayout;
    this.titleText = titleText;
    this.normalTextPanel = normalTextPanel;
    this.checkableGroup = checkableGroup;
    this.contentEdit = contentEdit;
    this.hintText = hintText;
    this.cropOverlay = cropOverlay;
    this.stickerLayout = stickerLayout;
    this.toolLayout = toolLayout;
    this.stickerContainer = stickerContainer;
    this.flowerTextPanel = flowerTextPanel;
    this.titleBar = titleBar;
    this.footerLayout = footerLayout;
  }
}
