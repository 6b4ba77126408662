/*
 * Abstract holder for one RecyclerView; the constructor lets ViewDataBinding take the root and
 * local field count, then keeps the list view in a final field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding4 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
