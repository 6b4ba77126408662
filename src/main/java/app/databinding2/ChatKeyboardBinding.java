/*
 * Keeps typed references to the views of one layout: an ImageView, an IMChatBottomKeyboard, a
 * FrameLayout, a KPSwitchRootFrameLayout, a CommonRecyclerView, a Space, a TextView, a
 * LargerSizeTextView and an SVGAImageView. A subclass supplies the views. The constructor passes
 * the binding component, root view and observable field count up to ViewDataBinding and then
 * stores each view in a final field, so the set cannot change for the life of the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.IMChatBottomKeyboard;

public abstract class ChatKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final IMChatBottomKeyboard chatKeyboard;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final KPSwitchRootFrameLayout keyboardRoot;

  @NonNull
  public final CommonRecyclerView recyclerView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LargerSizeTextView largerText;

  @NonNull
  public final SVGAImageView svgaImage;

  public ChatKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, IMChatBottomKeyboard chatKeyboard, FrameLayout frameContainer,
      KPSwitchRootFrameLayout keyboardRoot, CommonRecyclerView recyclerView, Space spacer,
      TextView nameText, LargerSizeTextView largerText, SVGAImageView svgaImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.chatKeyboard = chatKeyboard;
    this.frameContainer = frameContainer;
    this.keyboardRoot = keyboardRoot;
    this.recyclerView = recyclerView;
    this.spacer = spacer;
    this.nameText = nameText;
    this.largerText = largerText;
    this.svgaImage = svgaImage;
  }
}
