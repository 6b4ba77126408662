/*
 * Abstract base that holds a crop screen's two layouts and the binding of its included confirm
 * view, all set once by a subclass's constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by CropActivityBinding, passed in by its constructor in slot order.
 */
public abstract class BaseCropActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final CropConfirmViewBinding confirmView;
    @NonNull
    public final LinearLayout rootContainer;

    public BaseCropActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , CropConfirmViewBinding confirmView
        , LinearLayout rootContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.confirmView = confirmView;
        // Links the included binding to this one, so its pending bindings are executed together
        // with this binding's.
        setContainedBinding(this.confirmView);
        this.rootContainer = rootContainer;
    }
}
