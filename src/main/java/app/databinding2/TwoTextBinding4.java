/*
 * Base binding for two plain text views and one larger-size text view. A subclass maps the layout
 * and passes them in. The constructor stores each view after ViewDataBinding is set up with the
 * root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TwoTextBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LargerSizeTextView largeText;

    public TwoTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstText, TextView secondText, LargerSizeTextView largeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.largeText = largeText;
    }
}
