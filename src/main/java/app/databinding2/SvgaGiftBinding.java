/*
 * Gives named access to six views: two image buttons, two layouts, an animation view and a text.
 * The constructor forwards the component, root and local field count to ViewDataBinding, then
 * stores each view as passed. The concrete binding decides which slot fills which parameter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by SvgaGiftBindingImpl, passed in by its constructor in slot order.
 */
public abstract class SvgaGiftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView recordButton;
    @NonNull
    public final ImageView confirmButton;
    @NonNull
    public final LinearLayout idleLayout;
    @NonNull
    public final LinearLayout recordingLayout;
    @NonNull
    public final SVGAImageView svgaView;
    @NonNull
    public final LargerSizeTextView durationText;

    public SvgaGiftBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView recordButton
        , ImageView confirmButton
        , LinearLayout idleLayout
        , LinearLayout recordingLayout
        , SVGAImageView svgaView
        , LargerSizeTextView durationText) {
        // Views are stored with no null check despite the @NonNull marks; the parameter order is
        // the contract the subclass's casts must keep.
        super(_bindingComponent, _root, _localFieldCount);
        this.recordButton = recordButton;
        this.confirmButton = confirmButton;
        this.idleLayout = idleLayout;
        this.recordingLayout = recordingLayout;
        this.svgaView = svgaView;
        this.durationText = durationText;
    }
}
