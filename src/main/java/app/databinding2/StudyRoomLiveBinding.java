/*
 * Binds a large layout made of several frames and linear bars, a LiveViewContainer, an SDKLogView,
 * a RecyclerView, status, time and room texts, a TimeViewLayout, a title bar and plain marker
 * views. It also holds an included editor layout as a nested binding and registers it as a child.
 * All twenty-four view fields and the nested binding are final and set once in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.study_room.widget.LiveViewContainer;
import com.pelrotia.zhiqiu.business.study_room.widget.SDKLogView;
import com.pelrotia.zhiqiu.business.study_room.widget.TimeViewLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class StudyRoomLiveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final LiveViewContainer liveContainer;

  @NonNull
  public final SDKLogView logView;

  /**
   * Typed as the plain androidx RecyclerView rather than the CommonRecyclerView used in the other
   * bindings here, so only RecyclerView's own API is available through this field.
   */
  @NonNull
  public final RecyclerView messageList;

  /**
   * This is a nested binding, not a view. Its own fields give access to the included layout's
   * views, and the constructor links it to this binding.
   */
  @NonNull
  public final EditorBinding includedLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LargerSizeTextView timeText;

  @NonNull
  public final LargerSizeTextView titleText;

  @NonNull
  public final TimeViewLayout timeView;

  @NonNull
  public final LargerSizeTextView countText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout localPreviewContainer;

  @NonNull
  public final View moonView;

  @NonNull
  public final LinearLayout operateContainer;

  @NonNull
  public final LinearLayout targetPanel;

  @NonNull
  public final View targetPanelMask;

  @NonNull
  public final LinearLayout titleRightContainer;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final TextView tvRoomIntroduction;

  /**
   * Takes twenty-five references in field order. Many share a type: seven LinearLayouts, three
   * FrameLayouts, three plain Views, three TextViews and three LargerSizeTextViews. A swapped
   * argument therefore still compiles but fills the wrong field.
   */
  public StudyRoomLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout overlayFrame, LinearLayout topBar,
      LinearLayout bottomBar, LinearLayout controlBar, LinearLayout toolBar,
      LiveViewContainer liveContainer, SDKLogView logView, RecyclerView messageList,
      EditorBinding includedLayout, TextView statusText, LargerSizeTextView timeText,
      LargerSizeTextView titleText, TimeViewLayout timeView, LargerSizeTextView countText,
      TitleBar titleBar, View divider, FrameLayout localPreviewContainer, View moonView,
      LinearLayout operateContainer, LinearLayout targetPanel, View targetPanelMask,
      LinearLayout titleRightContainer, TextView tvRoomId, TextView tvRoomIntroduction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.controlBar = controlBar;
    this.toolBar = toolBar;
    this.liveContainer = liveContainer;
    this.logView = logView;
    this.messageList = messageList;
    this.includedLayout = includedLayout;
    // Runs right after the assignment, so it passes the real nested binding rather than null. It
    // makes this binding the container of the included one, so rebind requests from the nested
    // layout are routed through here.
    setContainedBinding(this.includedLayout);
    this.statusText = statusText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.timeView = timeView;
    this.countText = countText;
    this.titleBar = titleBar;
    this.divider = divider;
    this.localPreviewContainer = localPreviewContainer;
    this.moonView = moonView;
    this.operateContainer = operateContainer;
    this.targetPanel = targetPanel;
    this.targetPanelMask = targetPanelMask;
    this.titleRightContainer = titleRightContainer;
    this.tvRoomId = tvRoomId;
    this.tvRoomIntroduction = tvRoomIntroduction;
  }
}
