/*
 * Base binding for an icon, two larger-size text views and one plain text view between them. A
 * subclass maps the layout and passes the views in. The constructor sets up ViewDataBinding with
 * the root and field count, then stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

abstract public class TextPairBinding4 extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LargerSizeTextView firstLargeText;

    @NonNull
    public final TextView text;

    @NonNull
    public final LargerSizeTextView secondLargeText;

    public TextPairBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, LargerSizeTextView firstLargeText, TextView text,
            LargerSizeTextView secondLargeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.firstLargeText = firstLargeText;
        // The plain text is the third argument, between the two larger texts.
        this.text = text;
        this.secondLargeText = secondLargeText;
    }

}
