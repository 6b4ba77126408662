package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by ItemGuideHeadModelBindingImpl, passed in by its constructor in slot order.
 */
public abstract class ItemGuideHeadModelBinding extends ViewDataBinding {

    public ItemGuideHeadModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
