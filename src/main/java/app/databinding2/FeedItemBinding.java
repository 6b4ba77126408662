/*
 * Abstract holder that exposes fourteen views of a feed item as final fields, among them a
 * ShadowLayout, a custom image view and several LargerSizeTextView labels. A subclass finds the
 * views and passes them to the constructor, which first lets ViewDataBinding take the root and
 * local field count, then stores each view once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.ImageLoad9PatchWithBorderRadius;

public abstract class FeedItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LargerSizeTextView subtitleText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageLoad9PatchWithBorderRadius backgroundImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final Space spaceView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LargerSizeTextView firstText;
    @NonNull
    public final LargerSizeTextView secondText;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;

    /**
     * The fourteen views are taken by position, and several share a type: titleText, timeText and
     * countText; subtitleText, firstText and secondText; coverImage and badgeImage; and the two
     * dividers. Reordering arguments at a call site therefore compiles but binds fields to the
     * wrong views. The shadowLayoutView parameter feeds the shadowLayout field.
     */
    public FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, LargerSizeTextView subtitleText, ImageView coverImage, ImageLoad9PatchWithBorderRadius backgroundImage, ImageView badgeImage, FrameLayout frameLayout, ShadowLayout shadowLayoutView, Space spaceView, TextView timeText, TextView countText, LargerSizeTextView firstText, LargerSizeTextView secondText, View firstDivider, View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.backgroundImage = backgroundImage;
        this.badgeImage = badgeImage;
        this.frameLayout = frameLayout;
        this.shadowLayout = shadowLayoutView;
        this.spaceView = spaceView;
        this.timeText = timeText;
        this.countText = countText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
}
