/*
 * Holds the three views of a text row as final public fields, so code using the binding reaches
 * them without any lookup.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by TextRowBinding, passed in by its constructor in slot order.
 */
public abstract class TextRowBindingBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final View view;

    /**
     * The views arrive already found and cast by the subclass; this constructor only hands the
     * local field count to ViewDataBinding and stores the views.
     */
    public TextRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout
        , TextView textView
        , View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.view = view;
    }
}
