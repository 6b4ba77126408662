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
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ProfileShareCardTitleView profileShareCardTitleView;
    @NonNull
    public final MentionInputBinding4 includeInput;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View previewWebPage;

    public ProfileShareHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LargerSizeTextView largerSizeTextView
        , FrameLayout frameLayout
        , ProfileShareCardTitleView profileShareCardTitleView
        , MentionInputBinding4 includeInput
        , TextView textView
        , TitleBar titleBar
        , View previewWebPage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.largerSizeTextView = largerSizeTextView;
        this.frameLayout = frameLayout;
        this.profileShareCardTitleView = profileShareCardTitleView;
        this.includeInput = includeInput;
        this.textView = textView;
        this.titleBar = titleBar;
        this.previewWebPage = previewWebPage;
    }
}
