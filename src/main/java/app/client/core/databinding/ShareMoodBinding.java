/*
 * Declares the five views of the mood share preview as non-null fields. The generated subclass
 * finds them by id and passes them to the constructor, so this class only stores them.
 */
package app.client.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the layout bound by ShareMoodBindingImpl, passed in by its constructor in slot order.
 */
public abstract class ShareMoodBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView moodList;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final View contentView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nickNameText;

    /**
     * Parameter order (list, avatar, content, date, nickname) differs from the slot order; the
     * subclass casts each slot to the matching parameter.
     */
    public ShareMoodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView moodList
        , ImageView avatarImage
        , View contentView
        , TextView dateText
        , TextView nickNameText) {
        // The local field count goes to the base binding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.moodList = moodList;
        this.avatarImage = avatarImage;
        this.contentView = contentView;
        this.dateText = dateText;
        this.nickNameText = nickNameText;
    }
}
