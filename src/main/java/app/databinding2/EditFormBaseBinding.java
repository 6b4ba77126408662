/*
 * Abstract holder for the nine views of a form layout: an input field, four images, a row
 * container and three text views. A subclass maps the layout and supplies the views. The
 * constructor first hands the component, root and local field count to ViewDataBinding, then keeps
 * each view in a final field that callers reach directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by EditFormBinding, passed in by its constructor in slot order.
 */
public abstract class EditFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView friendAvatar;
    @NonNull
    public final ImageView authorAvatar;
    @NonNull
    public final ImageView topicTag;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LargerSizeTextView titleText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final LargerSizeTextView subTitleText;

    /**
     * Parameter order is fixed. Four parameters are ImageView and two are LargerSizeTextView, so a
     * subclass passing those in another order would fill the wrong fields with no error.
     */
    public EditFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText inputEdit
        , ImageView coverImage
        , ImageView friendAvatar
        , ImageView authorAvatar
        , ImageView topicTag
        , LinearLayout linearLayout
        , LargerSizeTextView titleText
        , TextView nicknameText
        , LargerSizeTextView subTitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.coverImage = coverImage;
        this.friendAvatar = friendAvatar;
        this.authorAvatar = authorAvatar;
        this.topicTag = topicTag;
        this.linearLayout = linearLayout;
        this.titleText = titleText;
        this.nicknameText = nicknameText;
        this.subTitleText = subTitleText;
    }
}
