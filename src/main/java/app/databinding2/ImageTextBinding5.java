/*
 * Holds eight views of one layout: two images, three larger-size text views and three plain text
 * views. The constructor stores them in parameter order after setting up ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding5 extends ViewDataBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFourth;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFifth;
    @NonNull
    public final TextView textSixth;
    /**
     * Larger-size and plain text views alternate in this list (first, fourth and fifth are
     * larger-size), so a subclass must match the order exactly. Types guard it only in part, since
     * the second, third and sixth slots share the TextView type and can be swapped unnoticed.
     */
    public ImageTextBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageFirst
        , ImageView imageSecond
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFirst
        , TextView textSecond
        , TextView textThird
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFourth
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFifth
        , TextView textSixth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }
}
