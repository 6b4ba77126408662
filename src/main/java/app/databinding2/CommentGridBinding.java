/*
 * Abstract holder that exposes eight views of a comment grid layout as final fields, set once
 * through the constructor after the base ViewDataBinding constructor has taken the root and local
 * field count.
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

public abstract class CommentGridBinding extends ViewDataBinding {
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ItemCommentLinearLayout commentLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ItemCommentTextView leftCommentText;
    @NonNull
    public final ItemCommentTextView rightCommentText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView moreText;

    /**
     * Views are matched to fields purely by argument position. leftCommentText and
     * rightCommentText share a type, as do dateTextView and moreText, so exchanging either pair at
     * the call site compiles but swaps the fields.
     */
    public CommentGridBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout gridLayout, ImageView imageView, ItemCommentLinearLayout commentLayout, LinearLayout linearLayout, ItemCommentTextView leftCommentText, ItemCommentTextView rightCommentText, TextView dateTextView, TextView moreText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridLayout = gridLayout;
        this.imageView = imageView;
        this.commentLayout = commentLayout;
        this.linearLayout = linearLayout;
        this.leftCommentText = leftCommentText;
        this.rightCommentText = rightCommentText;
        this.dateText = dateTextView;
        this.moreText = moreText;
    }
}
