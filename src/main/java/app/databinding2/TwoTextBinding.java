/*
 * Abstract holder storing two TextViews, left and right, in final fields after the base
 * ViewDataBinding setup; the constructor assigns them by position, so passing them reversed
 * compiles and silently swaps them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    public TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
