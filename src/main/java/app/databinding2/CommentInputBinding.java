/*
 * Holds a layout's MentionEditText, count text and send text as final fields for direct access. A
 * concrete subclass supplies the views; the constructor passes component, root and observed-field
 * count to ViewDataBinding before storing them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public abstract class CommentInputBinding extends ViewDataBinding {

   @NonNull
    public final MentionEditText commentEditText;

    @NonNull
    public final LargerSizeTextView commentCountText;

    @NonNull
    public final TextView commentSendText;

    public CommentInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MentionEditText commentEditText, LargerSizeTextView commentCountText
            , TextView commentSendText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentEditText = commentEditText;
        this.commentCountText = commentCountText;
        this.commentSendText = commentSendText;
    }
}
