/*
 * Abstract binding holding two LinearLayouts and one included CropConfirmViewBinding, handed in by
 * a subclass constructor and kept in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding3 extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final CropConfirmViewBinding includedPanel;

  @NonNull
  public final LinearLayout bottomLayout;

  public ContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, CropConfirmViewBinding includedPanel, LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.includedPanel = includedPanel;
    // Only the included panel is a binding, so only it is registered as contained in this one.
    setContainedBinding(this.includedPanel);
    this.bottomLayout = bottomLayout;
  }
}
