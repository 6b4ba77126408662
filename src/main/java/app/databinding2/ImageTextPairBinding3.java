/*
 * Base binding for four image views, two plain text views and one larger-size text view. A
 * subclass maps the layout and supplies them in parameter order. The constructor sets up
 * ViewDataBinding with the root and field count, then keeps each view as a public final field for
 * callers to use directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

abstract public class ImageTextPairBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final LargerSizeTextView largeText;

    public ImageTextPairBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
        TextView firstText, TextView secondText, LargerSizeTextView largeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        // The two plain texts and the larger text are separate fields; firstText and secondText
        // take the fifth and sixth arguments.
        this.firstText = firstText;
        this.secondText = secondText;
        this.largeText = largeText;
    }
}
