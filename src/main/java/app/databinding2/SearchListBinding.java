/*
 * Base binding that holds an EditText, a CommonRecyclerView and a LargerSizeTextView of one
 * layout. The subclass passes the views in at construction, and ViewDataBinding gets the
 * component, root and observed field count. The fields stay fixed after that.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final LargerSizeTextView largerSizeText;

    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText, CommonRecyclerView recyclerView, LargerSizeTextView largerSizeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.largerSizeText = largerSizeText;
    }
}
