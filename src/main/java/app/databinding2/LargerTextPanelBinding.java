/*
 * Holds an image and six text views as final fields fixed at construction; five are the
 * larger-size type and one is a plain TextView. The constructor hands the binding component, root
 * and local field count to ViewDataBinding before storing the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LargerTextPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final LargerSizeTextView titleText;
    @NonNull
    public final LargerSizeTextView subtitleText;
    @NonNull
    public final LargerSizeTextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LargerSizeTextView extraText;
    @NonNull
    public final LargerSizeTextView actionText;

    /**
     * Parameters of the same type sit side by side, so passing them in another order still
     * compiles but swaps the views.
     */
    public LargerTextPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image, LargerSizeTextView titleText, LargerSizeTextView subtitleText,
        LargerSizeTextView countText, TextView statusText, LargerSizeTextView extraText,
        LargerSizeTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.extraText = extraText;
        this.actionText = actionText;
    }
}
