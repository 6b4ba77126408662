/*
 * Holds three LinearLayouts and three LargerSizeTextViews of one layout, each stored once after
 * ViewDataBinding takes the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LinearTextTripleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final LargerSizeTextView largeText1;

    @NonNull
    public final LargerSizeTextView largeText2;

    @NonNull
    public final LargerSizeTextView largeText3;

    /**
     * The layouts and the texts each come as three same-typed parameters, so only the 1, 2, 3
     * order of the arguments decides which field gets which view; a swap compiles without error.
     */
    public LinearTextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LargerSizeTextView largeText1, LargerSizeTextView largeText2, LargerSizeTextView largeText3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.largeText1 = largeText1;
        this.largeText2 = largeText2;
        this.largeText3 = largeText3;
    }
}
