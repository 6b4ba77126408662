/*
 * Holds a LinearLayout and a RecyclerView of a layout as final fields; a concrete subclass
 * supplies them, and the constructor forwards component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final RecyclerView listView;

    public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout listLayout, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        this.listView = listView;
    }
}
