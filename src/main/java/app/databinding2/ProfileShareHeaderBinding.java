/*
 * Holds final references to seven parts of a profile share header, six views plus a nested
 * MentionInputBinding4, so callers reach them without searching the view tree. Every field is
 * assigned once in the constructor, after ViewDataBinding has stored the root, and cannot change
 * afterward.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.ProfileShareCardTitleView;

/**
 * Views of the layout bound by ProfileShareCardBinding2, passed in by its constructor in slot order.
 */
public abstract class ProfileShareHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LargerSizeTextView label;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ProfileShareCardTitleView titleView;
    @NonNull
    public final MentionInputBinding4 containedBinding;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View dividerView;

    public ProfileShareHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LargerSizeTextView label
        , FrameLayout frameContainer
        , ProfileShareCardTitleView titleView
        , MentionInputBinding4 containedBinding
        , TextView textView
        , TitleBar titleBar
        , View dividerView) {
        // Java requires this call first; ViewDataBinding records the root and the count of
        // observable local fields before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.frameContainer = frameContainer;
        this.titleView = titleView;
        this.containedBinding = containedBinding;
        this.textView = textView;
        this.titleBar = titleBar;
        this.dividerView = dividerView;
    }
}
