/*
 * Holds typed, final references to the views of a comment screen, so callers reach them without id
 * lookups. These are an included header row binding, a keyboard widget, a root LinearLayout, a
 * recycler list inside a swipe-refresh container, a text view and a title bar. A subclass finds
 * the views and passes them in, and this class stores each one unchanged.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.CommunityCommentKeyboard;

public abstract class CommunityCommentBinding extends ViewDataBinding {

    @NonNull
    public final ImageButtonRowBinding includedHeader;

    @NonNull
    public final CommunityCommentKeyboard commentKeyboard;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final CustomAndroidXSwipeRefreshLayout swipeRefresh;

    @NonNull
    public final LargerSizeTextView contentText;

    @NonNull
    public final TitleBar titleBar;

    public CommunityCommentBinding(Object bindingComponent, View root, int localFieldCount, ImageButtonRowBinding includedHeader, CommunityCommentKeyboard commentKeyboard, LinearLayout rootLayout, CommonRecyclerView recyclerView, CustomAndroidXSwipeRefreshLayout swipeRefresh, LargerSizeTextView contentText, TitleBar titleBar) {
        // localFieldCount goes to the base class, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.includedHeader = includedHeader;
        // Registering the header as a contained binding routes its rebinds through this binding,
        // so both update in one pass; it must follow the assignment above, which supplies the
        // object.
        setContainedBinding(this.includedHeader);

        this.commentKeyboard = commentKeyboard;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.contentText = contentText;
        this.titleBar = titleBar;
    }
}
