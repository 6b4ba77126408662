/*
 * Base binding pairing a CommonRecyclerView list with one larger-size text view. A subclass maps
 * the layout and passes both in. The constructor stores them after ViewDataBinding has the
 * component, root and field count.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final LargerSizeTextView largeText;

    public RecyclerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CommonRecyclerView recyclerView, LargerSizeTextView largeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.largeText = largeText;
    }
}
