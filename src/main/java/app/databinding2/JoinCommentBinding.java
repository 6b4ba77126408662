/*
 * Holds the nine views of one layout: an avatar and a second image, a space, an
 * ItemCommentTextView, a JoinStatusButton and four text views, two of them larger-size. The class
 * only stores the views passed to its constructor, and a subclass must pass them in this order.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.widget.JoinStatusButton;

public abstract class JoinCommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final Space spaceFirst;
    @NonNull
    public final ItemCommentTextView commentText;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final JoinStatusButton joinButton;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textName;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textDesc;
    /**
     * The comment text and join button are typed as their own classes rather than plain widgets,
     * so callers reach those classes' methods without a cast.
     */
    public JoinCommentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageAvatar
        , ImageView imageSecond
        , Space spaceFirst
        , ItemCommentTextView commentText
        , TextView textFirst
        , JoinStatusButton joinButton
        , TextView textSecond
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textName
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textDesc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAvatar = imageAvatar;
        this.imageSecond = imageSecond;
        this.spaceFirst = spaceFirst;
        this.commentText = commentText;
        this.textFirst = textFirst;
        this.joinButton = joinButton;
        this.textSecond = textSecond;
        this.textName = textName;
        this.textDesc = textDesc;
    }
}
