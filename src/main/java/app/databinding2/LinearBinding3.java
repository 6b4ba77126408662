/*
 * Exposes one LinearLayout of a layout as a final field, set in the constructor after
 * ViewDataBinding receives the root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;

    public LinearBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
    }
}
