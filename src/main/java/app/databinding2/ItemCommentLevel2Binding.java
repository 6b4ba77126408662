/*
 * Declares the binding type for the level-two comment row, with no fields of its own; it only
 * forwards the seven view references to CommentItemBinding10.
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
 * Views of the layout bound by ItemCommentLevel2BindingImpl, passed in by its constructor in slot order.
 */
public abstract class ItemCommentLevel2Binding extends CommentItemBinding10 {

    public ItemCommentLevel2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView avatarIcon, ImageView badgeIcon, LinearLayout linearContainer, ItemCommentLinearLayout commentLayout, ItemCommentTextView commentText, TextView firstLabel, TextView secondLabel) {
        // Arguments pass through unchanged and in the same order, so the caller's slot order must
        // match the parent's parameter order.
        super(_bindingComponent, _root, _localFieldCount, avatarIcon, badgeIcon, linearContainer, commentLayout, commentText, firstLabel, secondLabel);
    }
}
