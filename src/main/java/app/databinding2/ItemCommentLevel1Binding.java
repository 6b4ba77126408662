/*
 * Passes the seven views of a level-one comment row straight through to CommentItemBinding8,
 * adding no fields or behaviour, so its subclass can be constructed under this type.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;

/**
 * Views of the layout bound by ItemCommentLevel1BindingImpl, passed in by its constructor in slot order.
 */
public abstract class ItemCommentLevel1Binding extends CommentItemBinding8 {

    public ItemCommentLevel1Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarImage, ImageView likeImage, LinearLayout container, ItemCommentLinearLayout commentLayout, ItemCommentTextView commentText, TextView nameText, TextView timeText) {
        // Argument order is fixed (avatar, like image, container, comment layout, comment text,
        // name, time), matching the superclass parameters.
        super(_bindingComponent, _root, _localFieldCount, avatarImage, likeImage, container, commentLayout, commentText, nameText, timeText);
    }
}
