/*
 * Abstract holder for a left and a right TextView, kept in final fields once the ViewDataBinding
 * constructor has run; because both share a type, arguments passed in swapped order go unnoticed
 * by the compiler.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView rightText;

    public TwoLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
