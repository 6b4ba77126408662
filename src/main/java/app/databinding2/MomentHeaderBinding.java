/*
 * Abstract holder that exposes thirteen views of a header layout as final fields set once, among
 * them an avatar frame with three images, text labels, a comment text view and a divider. The base
 * ViewDataBinding constructor takes the root and local field count before any view is stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.detail.mvp.view.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class MomentHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView vipImage;
    @NonNull
    public final FrameLayout avatarFrame;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ItemCommentTextView commentText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final LargerSizeTextView contentText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View divider;

    /**
     * All views are stored by position. The three ImageViews and the six plain TextViews are
     * interchangeable to the compiler, so an argument out of order at a call site binds the wrong
     * view without error. The commentTextView parameter feeds the commentText field.
     */
    public MomentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, ImageView badgeImage, ImageView vipImage, FrameLayout avatarFrame, TextView titleText, TextView subtitleText, ItemCommentTextView commentTextView, TextView timeText, TextView replyText, LargerSizeTextView contentText, TextView likeText, TextView countText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.vipImage = vipImage;
        this.avatarFrame = avatarFrame;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.commentText = commentTextView;
        this.timeText = timeText;
        this.replyText = replyText;
        this.contentText = contentText;
        this.likeText = likeText;
        this.countText = countText;
        this.divider = divider;
    }
}
