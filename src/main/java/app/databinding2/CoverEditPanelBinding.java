/*
 * Holds typed references to the views of a layout that combines a CoverPanel, a
 * MomentTextNormalPanel, an AnimCheckableGroupView, an EditText, a TextView and two LinearLayouts.
 * The class is abstract, so a concrete subclass finds the views and passes them to the
 * constructor, which stores each one in a final field that never changes afterwards.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.crop.widget.cover.CoverPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.AnimCheckableGroupView;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;

public abstract class CoverEditPanelBinding extends ViewDataBinding {
  @NonNull
  public final CoverPanel coverPanel;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final MomentTextNormalPanel normalTextPanel;

  @NonNull
  public final AnimCheckableGroupView checkableGroup;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView infoText;

  public CoverEditPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoverPanel coverPanel, LinearLayout bottomLayout, LinearLayout topLayout,
      MomentTextNormalPanel normalTextPanel, AnimCheckableGroupView checkableGroup,
      EditText contentEdit, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverPanel = coverPanel;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.normalTextPanel = normalTextPanel;
    this.checkableGroup = checkableGroup;
    this.contentEdit = contentEdit;
    this.infoText = infoText;
  }
}
