/*
 * Base binding for a plain LinearLayout container. The subclass that maps the layout supplies the
 * container, and the constructor stores it after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 普通的 LinearLayout
 */
abstract public class LinearBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    public LinearBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

}
