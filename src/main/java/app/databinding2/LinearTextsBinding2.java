/*
 * Holds a LinearLayout and six larger-size text views as final fields. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding, then stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LinearTextsBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LargerSizeTextView textOne;
    @NonNull
    public final LargerSizeTextView textTwo;
    @NonNull
    public final LargerSizeTextView textThree;
    @NonNull
    public final LargerSizeTextView textFour;
    @NonNull
    public final LargerSizeTextView textFive;
    @NonNull
    public final LargerSizeTextView textSix;

    /**
     * All six text parameters share one type, so the compiler cannot catch a mixed-up order;
     * textOne through textSix keep whatever views arrive in those positions.
     */
    public LinearTextsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearLayout, LargerSizeTextView textOne, LargerSizeTextView textTwo,
        LargerSizeTextView textThree, LargerSizeTextView textFour, LargerSizeTextView textFive,
        LargerSizeTextView textSix) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
    }
}
