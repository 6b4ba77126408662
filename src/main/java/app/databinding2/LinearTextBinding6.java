/*
 * Holds a LinearLayout and a LargerSizeTextView of one layout, assigned once in the constructor
 * after ViewDataBinding receives the root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * No binding variables are declared here.
 */
public abstract class LinearTextBinding6 extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LargerSizeTextView largeText;

    public LinearTextBinding6(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, LargerSizeTextView largeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.largeText = largeText;
    }
}
