package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelrotia.zhiqiu.widget.TwoFingerScaleView;
import com.pelrotia.zhiqiu.widget.tag.TagsViewGroup;

/**
 * Views of the layout bound by ItemFeedPhotoBindingImpl (the photo page of a note: the picture, the tag
 * toggle, the overlay, the tags and the pinch-zoom view), passed in by its constructor in slot order.
 */
public abstract class ItemFeedPhotoBinding extends TwoFingerTagBinding {

    public ItemFeedPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon,
            ImageView rightIcon, RelativeLayout overlay, TagsViewGroup tagsGroup, TwoFingerScaleView scaleView) {
        super(_bindingComponent, _root, _localFieldCount, leftIcon, rightIcon, overlay, tagsGroup, scaleView);
    }
}
