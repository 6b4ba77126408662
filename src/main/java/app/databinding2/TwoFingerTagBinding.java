/*
 * Base binding for a layout with left and right icons, a RelativeLayout overlay, a TagsViewGroup
 * and a TwoFingerScaleView. A subclass maps the layout and supplies the views in parameter order.
 * The constructor sets up ViewDataBinding with the component, root and local field count, then
 * stores each view as a public final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.widget.TwoFingerScaleView;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

public abstract class TwoFingerTagBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RelativeLayout overlay;

    @NonNull
    public final TagsViewGroup tagsGroup;

    @NonNull
    public final TwoFingerScaleView scaleView;

    public TwoFingerTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView leftIcon, ImageView rightIcon, RelativeLayout overlay, TagsViewGroup tagsGroup,
        TwoFingerScaleView scaleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        // The overlay is the third argument, after both icons and before the tag group.
        this.overlay = overlay;
        this.tagsGroup = tagsGroup;
        this.scaleView = scaleView;
    }

}
