/*
 * Holds a CommonRecyclerView and a TextView of one layout; the constructor hands the root to
 * ViewDataBinding, then stores each view once.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Has no binding variables, so it serves only for view access.
 */
public abstract class RecyclerTextBinding3 extends ViewDataBinding {
    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public RecyclerTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, CommonRecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
