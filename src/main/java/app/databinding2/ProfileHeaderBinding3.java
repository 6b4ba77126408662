/*
 * Holds the views of a header made of three icons, two LinearLayouts, two Spaces and five text
 * views, so callers reach them through typed fields. The constructor passes the root to
 * ViewDataBinding and assigns each field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Declares no binding variables; every field is final.
 */
public abstract class ProfileHeaderBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final Space leftSpace;

    @NonNull
    public final Space rightSpace;

    @NonNull
    public final LargerSizeTextView titleText;

    @NonNull
    public final LargerSizeTextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LargerSizeTextView footerText;

    @NonNull
    public final TextView badgeText;

    /**
     * Twelve view parameters follow _localFieldCount, several of them same-typed (three
     * ImageViews, two LinearLayouts, two Spaces, three LargerSizeTextViews, two TextViews), so a
     * call that swaps two of one type compiles but fills the wrong fields.
     */
    public ProfileHeaderBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, ImageView rightIcon, ImageView centerIcon, LinearLayout leftLayout, LinearLayout rightLayout, Space leftSpace, Space rightSpace, LargerSizeTextView titleText, LargerSizeTextView subtitleText, TextView countText, LargerSizeTextView footerText, TextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.centerIcon = centerIcon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.footerText = footerText;
        this.badgeText = badgeText;
    }
}
