/*
 * Holds a RecyclerView and the nested PostEditBinding of an included layout, and links that nested
 * binding to this one when constructed.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludedRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final PostEditBinding includedHolder;

    @NonNull
    public final RecyclerView contentRecycler;

    public IncludedRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PostEditBinding includedHolder, RecyclerView contentRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHolder = includedHolder;
        // Makes this binding the parent of the included one, so the included binding's rebind
        // requests are passed up to this binding.
        setContainedBinding(this.includedHolder);
        this.contentRecycler = contentRecycler;
    }
}
