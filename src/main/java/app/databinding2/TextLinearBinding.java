/*
 * Exposes a TextView and a LinearLayout as final fields. The constructor hands the component, root
 * and field count to ViewDataBinding, then stores the text view and the layout in that order.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextLinearBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final LinearLayout linearLayout;
    public TextLinearBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
        , LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.linearLayout = linearLayout;
    }
}
