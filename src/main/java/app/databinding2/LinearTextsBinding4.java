/*
 * Holds a LinearLayout and three TextViews of one layout, assigned once by the constructor after
 * ViewDataBinding receives the root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearTextsBinding4 extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    /**
     * The three TextView parameters are matched to textView1, textView2 and textView3 by position
     * only.
     */
    public LinearTextsBinding4(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout linearLayout, TextView textView1, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
