/*
 * Holds a HorizontalLeftLoadMoreView and a LargerSizeTextView of one layout; the constructor
 * passes the root to ViewDataBinding and stores both views once.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.HorizontalLeftLoadMoreView;

/**
 * Declares no binding variables or rebind logic; callers use the fields directly.
 */
public abstract class LoadMoreBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalLeftLoadMoreView loadMoreView;

    @NonNull
    public final LargerSizeTextView textView;

    public LoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontalLeftLoadMoreView loadMoreView, LargerSizeTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadMoreView = loadMoreView;
        this.textView = textView;
    }
}
