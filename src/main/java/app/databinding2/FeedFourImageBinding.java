/*
 * Declares the eight view fields of a four-image feed layout and fills them from constructor
 * arguments, which leaves view lookup to a subclass. FeedFourImageBindingImpl is one such
 * subclass: it casts its mapBindings slots into the argument list. Every field is final and is set
 * once from its argument.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by ImageGridBinding3, passed in by its constructor in slot order.
 */
public abstract class FeedFourImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final ImageView moodImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LargerSizeTextView titleText;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The arguments after it must come in the
     * order firstImage to titleText, because each is stored exactly as passed, with no checks.
     */
    public FeedFourImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage
        , ImageView secondImage
        , ImageView thirdImage
        , ImageView fourthImage
        , ImageView moodImage
        , TextView subtitleText
        , TextView countText
        , LargerSizeTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.moodImage = moodImage;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.titleText = titleText;
    }
}
