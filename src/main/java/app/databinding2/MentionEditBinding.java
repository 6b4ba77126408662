/*
 * Holds a layout's MentionEditText, two ImageViews, a LinearLayout and a LargerSizeTextView as
 * final fields. A concrete subclass supplies them, and the constructor forwards component, root
 * and observed-field count to ViewDataBinding before storing each one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public abstract class MentionEditBinding extends ViewDataBinding {
    @NonNull
    public final MentionEditText inputEditText;

    @NonNull
    public final ImageView emojiImage;

    @NonNull
    public final ImageView sendImage;

    @NonNull
    public final LinearLayout toolLayout;

    @NonNull
    public final LargerSizeTextView hintText;

    /**
     * emojiImage and sendImage are both ImageViews, so only argument order tells them apart.
     */
    public MentionEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MentionEditText inputEditText, ImageView emojiImage, ImageView sendImage
            , LinearLayout toolLayout, LargerSizeTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEditText = inputEditText;
        this.emojiImage = emojiImage;
        this.sendImage = sendImage;
        this.toolLayout = toolLayout;
        this.hintText = hintText;
    }
}
