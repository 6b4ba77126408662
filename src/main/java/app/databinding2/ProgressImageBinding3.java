/*
 * Base binding for four image views, a ProgressBar, a larger-size text and a label. A subclass
 * maps the layout and supplies the views in parameter order. The constructor sets up
 * ViewDataBinding with the component, root and local field count, then stores each view as a
 * public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

abstract public class ProgressImageBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LargerSizeTextView largeText;

    @NonNull
    public final TextView label;

    public ProgressImageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
            ProgressBar progressBar, LargerSizeTextView largeText, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        // The progress bar is the fifth argument, after the four images.
        this.progressBar = progressBar;
        this.largeText = largeText;
        this.label = label;
    }

}
