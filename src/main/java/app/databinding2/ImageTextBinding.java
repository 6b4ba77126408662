package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Binding type of the image_text row (an image and a LargerSizeTextView label) as the chat contact
 * row (ChatUserItem) uses it. It is the same UI as ImageTextBinding3 (the comment count row); the
 * mapper's ImageTextBinding4 for image_text ("layout/item_comment_title_view_0") extends it, so both
 * holders get the one binding.
 */
public abstract class ImageTextBinding extends ImageTextBinding3 {

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, LargerSizeTextView textView) {
        super(_bindingComponent, _root, _localFieldCount, imageView, textView);
    }
}
