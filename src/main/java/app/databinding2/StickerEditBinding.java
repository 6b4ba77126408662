/*
 * Base binding for the sticker editing layout: a FrameLayout container, an icon, a label, a
 * RelativeLayout overlay, a StickerContainerView and a TagsViewGroup. A subclass maps the layout
 * and passes these views in parameter order. The constructor hands the component, root and local
 * field count to ViewDataBinding first, then stores each view.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

public abstract class StickerEditBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final RelativeLayout overlay;

    @NonNull
    public final StickerContainerView stickerContainer;

    @NonNull
    public final TagsViewGroup tagsGroup;

    public StickerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, ImageView icon, TextView label, RelativeLayout overlay,
        StickerContainerView stickerContainer, TagsViewGroup tagsGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
        // The overlay comes before the sticker container and tag group in the arguments, so a
        // caller must keep that order.
        this.overlay = overlay;
        this.stickerContainer = stickerContainer;
        this.tagsGroup = tagsGroup;
    }
}
