/*
 * Holds references to a panel-switch layout, including its content container, panel container,
 * panel view and an included mention-edit binding. All of them are set once in the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

public abstract class PanelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearContentContainer contentContainer;

  @NonNull
  public final MentionEditBinding panelBar;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelView;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  public PanelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearContentContainer contentContainer, MentionEditBinding panelBar,
      PanelContainer panelContainer, PanelView panelView, PanelSwitchLayout panelSwitchLayout) {
    // The local field count comes from the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.panelBar = panelBar;
    // Registers panelBar as a child binding of this one; the other arguments are plain views and
    // are only stored.
    setContainedBinding(this.panelBar);
    this.panelContainer = panelContainer;
    this.panelView = panelView;
    this.panelSwitchLayout = panelSwitchLayout;
  }
}
