/*
 * Base binding that exposes a CommonRecyclerView and a LargerSizeTextView of one layout. The
 * subclass supplies both views at construction, and the component, root and observed field count
 * pass straight to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final LargerSizeTextView largerSizeText;

    public RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRecyclerView recyclerView, LargerSizeTextView largerSizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.largerSizeText = largerSizeText;
    }
}
