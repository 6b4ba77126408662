/*
 * Abstract base that holds four views of a layout, including one nested CropConfirmViewBinding,
 * which subclasses pass in after mapping their views.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RootContainerBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CropConfirmViewBinding titleBarBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout bottomContainer;
    public RootContainerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, CropConfirmViewBinding titleBarBinding, View divider, LinearLayout bottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleBarBinding = titleBarBinding;
        // Registers the nested binding as contained, so it is linked to this binding as its
        // parent.
        setContainedBinding(this.titleBarBinding);
        this.divider = divider;
        this.bottomContainer = bottomContainer;
    }
}
