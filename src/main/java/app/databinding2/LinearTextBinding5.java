/*
 * Base binding for two LinearLayout groups, three larger-size text views and one plain text view.
 * A subclass maps the layout and passes the views in. The constructor hands the component, root
 * and field count to ViewDataBinding, then stores each view as a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LinearTextBinding5 extends ViewDataBinding {

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LargerSizeTextView firstLargeText;

    @NonNull
    public final LargerSizeTextView secondLargeText;

    @NonNull
    public final TextView text;

    @NonNull
    public final LargerSizeTextView thirdLargeText;

    public LinearTextBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout firstLayout, LinearLayout secondLayout, LargerSizeTextView firstLargeText,
            LargerSizeTextView secondLargeText, TextView text, LargerSizeTextView thirdLargeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstLargeText = firstLargeText;
        this.secondLargeText = secondLargeText;
        // The plain text is passed between the second and third larger texts, so its position in
        // the argument list matters when calling this constructor.
        this.text = text;
        this.thirdLargeText = thirdLargeText;
    }

}
