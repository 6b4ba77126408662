/*
 * Combines two nested bindings, a StudyShareCardBinding and a CommonShareViewBinding, with a
 * LinearLayout body and a Space. Both nested bindings are registered as children of this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpacedContainerBinding extends ViewDataBinding {
  @NonNull
  public final StudyShareCardBinding headerBinding;

  @NonNull
  public final CommonShareViewBinding footerBinding;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final Space spacer;

  public SpacedContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StudyShareCardBinding headerBinding, CommonShareViewBinding footerBinding,
      LinearLayout bodyLayout, Space spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    // Each nested binding is registered right after its field is set, so the call receives the
    // stored reference; later rebind requests from that child go through this binding.
    setContainedBinding(this.headerBinding);
    this.footerBinding = footerBinding;
    setContainedBinding(this.footerBinding);
    this.bodyLayout = bodyLayout;
    this.spacer = spacer;
  }
}
