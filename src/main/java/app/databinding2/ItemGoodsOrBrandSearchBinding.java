package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.ImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by ItemGoodsOrBrandSearchBindingImpl, passed in by its constructor in slot order.
 */
public abstract class ItemGoodsOrBrandSearchBinding extends ImageLargeTextBinding {

    public ItemGoodsOrBrandSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, LargerSizeTextView textView) {
        super(_bindingComponent, _root, _localFieldCount, imageView, textView);
    }
}
