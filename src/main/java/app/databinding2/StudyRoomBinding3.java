/*
 * Abstract binding for a study-room layout that stores eight views given by a subclass
 * constructor: a DragFlowLayout, two LinearLayout boxes, four text views and a TimeViewLayout.
 * Each is kept in a final field so screen code reaches views directly. The root view and local
 * field count go to ViewDataBinding, and no included bindings are registered.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.business.study_room.widget.TimeViewLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class StudyRoomBinding3 extends ViewDataBinding {
  @NonNull
  public final DragFlowLayout flowLayout;

  @NonNull
  public final LinearLayout leftBox;

  @NonNull
  public final LinearLayout rightBox;

  @NonNull
  public final LargerSizeTextView primaryText;

  @NonNull
  public final LargerSizeTextView secondaryText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LargerSizeTextView durationText;

  @NonNull
  public final TimeViewLayout timeView;

  public StudyRoomBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      DragFlowLayout flowLayout, LinearLayout leftBox, LinearLayout rightBox,
      LargerSizeTextView primaryText, LargerSizeTextView secondaryText, TextView hintText,
      LargerSizeTextView durationText, TimeViewLayout timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.leftBox = leftBox;
    this.rightBox = rightBox;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.hintText = hintText;
    this.durationText = durationText;
    this.timeView = timeView;
  }
}
