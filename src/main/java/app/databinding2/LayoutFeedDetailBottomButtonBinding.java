package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.common.ui.widget.ImageTextButtonView;

/**
 * Views of the layout bound by BottomMenuBinding (layout_feed_detail_bottom_button), passed in by
 * its constructor. The including bindings type this include as ImageButtonRowBinding, whose three
 * buttons, row and hint it fills.
 */
public abstract class LayoutFeedDetailBottomButtonBinding extends ImageButtonRowBinding {

    public LayoutFeedDetailBottomButtonBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            ImageTextButtonView firstButton, ImageTextButtonView secondButton, ImageTextButtonView thirdButton,
            LinearLayout buttonRow, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount, firstButton, secondButton, thirdButton, buttonRow, hintText);
    }
}
