/*
 * Holds non-null references to the views of a chat screen layout, as a base class for Android data
 * binding. A concrete subclass finds the views and passes them to the constructor, which stores
 * them in final fields. The included title layout arrives as its own binding, StudyRoomBinding3,
 * and is registered as a child of this one, so the views stay fixed for the binding's lifetime.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.IMChatBottomKeyboard;

public abstract class AbstractChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final IMChatBottomKeyboard chatKeyboard;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * This is the binding of an included layout rather than a plain view, and the constructor
   * registers it as a child binding.
   */
  @NonNull
  public final StudyRoomBinding3 titleIncluded;

  @NonNull
  public final CommonRecyclerView messageList;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SVGAImageView animationView;

  public AbstractChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, IMChatBottomKeyboard chatKeyboard,
      FrameLayout contentContainer, StudyRoomBinding3 titleIncluded,
      CommonRecyclerView messageList, Space spacer, TextView statusText, TitleBar titleBar,
      SVGAImageView animationView) {
    // The superclass constructor must run first, and the local field count passed here sizes the
    // library's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.chatKeyboard = chatKeyboard;
    this.contentContainer = contentContainer;
    this.titleIncluded = titleIncluded;
    // This call passes the field itself, so it has to follow the assignment. It makes this binding
    // the container of the included one, so rebind requests and pending-binding runs on the
    // included binding are forwarded here.
    setContainedBinding(this.titleIncluded);
    this.messageList = messageList;
    this.spacer = spacer;
    this.statusText = statusText;
    this.titleBar = titleBar;
    this.animationView = animationView;
  }
}
