/*
 * An abstract binding that keeps two linear layouts and three larger-size text views, handed over
 * once by a subclass constructor and read directly through the public final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LinearTextBinding8 extends ViewDataBinding {
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LargerSizeTextView firstLargerText;
    @NonNull
    public final LargerSizeTextView secondLargerText;
    @NonNull
    public final LargerSizeTextView thirdLargerText;

    /**
     * The three leading arguments pass to ViewDataBinding, and the five views are stored in the
     * order given: both layouts first, then the three text views.
     */
    public LinearTextBinding8(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout firstLayout, LinearLayout secondLayout, LargerSizeTextView firstLargerText, LargerSizeTextView secondLargerText, LargerSizeTextView thirdLargerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLargerText = firstLargerText;
        this.secondLargerText = secondLargerText;
        this.thirdLargerText = thirdLargerText;
    }
}
