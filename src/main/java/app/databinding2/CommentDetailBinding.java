/*
 * Abstract holder that exposes twelve views of a comment layout as final fields, filled once by a
 * subclass through the constructor and never reassigned. The base ViewDataBinding constructor runs
 * first with the binding component, root and local field count, so the views are stored only after
 * that setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;

public abstract class CommentDetailBinding extends ViewDataBinding {
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ItemCommentLinearLayout commentContainer;
    @NonNull
    public final LinearLayout startContainer;
    @NonNull
    public final LinearLayout endContainer;
    @NonNull
    public final ItemCommentTextView contentText;
    @NonNull
    public final ItemCommentTextView replyText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView countText;

    /**
     * Arguments are stored by position, so a caller that swaps two views of the same type compiles
     * cleanly but leaves the fields pointing at the wrong views; examples are contentTextView and
     * replyText, or any pair of the plain TextViews. The contentTextView parameter feeds the
     * contentText field.
     */
    public CommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout gridLayout, ImageView leftIcon, ImageView rightIcon, ItemCommentLinearLayout commentContainer, LinearLayout startContainer, LinearLayout endContainer, ItemCommentTextView contentTextView, ItemCommentTextView replyText, TextView timeText, TextView nameText, TextView likeText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLayout = gridLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.commentContainer = commentContainer;
        this.startContainer = startContainer;
        this.endContainer = endContainer;
        this.contentText = contentTextView;
        this.replyText = replyText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.likeText = likeText;
        this.countText = countText;
    }
}
