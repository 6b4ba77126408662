/*
 * Holds a plain View and three LargerSizeTextViews of one layout, stored once by the constructor
 * after ViewDataBinding takes the root.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ViewTextTripleBinding extends ViewDataBinding {
    @NonNull
    public final View view;

    @NonNull
    public final LargerSizeTextView textView1;

    @NonNull
    public final LargerSizeTextView textView2;

    @NonNull
    public final LargerSizeTextView textView3;

    /**
     * The three LargerSizeTextView parameters are matched to textView1 through textView3 by
     * position only, so a swap compiles unnoticed.
     */
    public ViewTextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount, View view, LargerSizeTextView textView1, LargerSizeTextView textView2, LargerSizeTextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.view = view;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
