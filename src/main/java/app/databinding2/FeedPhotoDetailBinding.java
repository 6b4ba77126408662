/*
 * Holds final references to the views of a photo detail screen. These are an included header row
 * binding, avatar and more images, a keyboard widget, a content layout, a recycler list, a follow
 * button, name and description text, and a title bar. A subclass locates these views and passes
 * them to the constructor, which stores each one unchanged. No variables or observers are declared
 * here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.FeedPhotoDetailKeyboard;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

public abstract class FeedPhotoDetailBinding extends ViewDataBinding {

    @NonNull
    public final ImageButtonRowBinding includedHeader;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final FeedPhotoDetailKeyboard photoKeyboard;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final FollowStatusButton followButton;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final LargerSizeTextView descriptionText;

    @NonNull
    public final TitleBar titleBar;

    public FeedPhotoDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageButtonRowBinding includedHeader, ImageView avatarImage, ImageView moreImage, FeedPhotoDetailKeyboard photoKeyboard, LinearLayout contentLayout, CommonRecyclerView recyclerView, FollowStatusButton followButton, TextView nameText, LargerSizeTextView descriptionText, TitleBar titleBar) {
        // localFieldCount is handed to the base class, which sizes its observed-field table from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.includedHeader = includedHeader;
        // Marking the header as contained makes its rebinds go through this binding, so both
        // refresh in the same pass; the assignment above must come first because it supplies the
        // object registered here.
        setContainedBinding(this.includedHeader);

        this.avatarImage = avatarImage;
        this.moreImage = moreImage;
        this.photoKeyboard = photoKeyboard;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.followButton = followButton;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.titleBar = titleBar;
    }
}
