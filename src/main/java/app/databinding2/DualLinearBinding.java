/*
 * Exposes two linear layouts of one layout as final fields, set once by the constructor after
 * ViewDataBinding has received the component, root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualLinearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearFirst;
    @NonNull
    public final LinearLayout linearSecond;
    public DualLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearFirst
        , LinearLayout linearSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearFirst = linearFirst;
        this.linearSecond = linearSecond;
    }
}
