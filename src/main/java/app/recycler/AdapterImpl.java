package app.recycler;

import androidx.annotation.NonNull;

import app.adapter.click.ClickBinder;

/**
 * The row click hook of a {@link BaseAdapter}: {@link ClickBinder} reads the adapter's
 * {@link BaseAdapter#onItemClickListener} through {@link #adapter} when a row is clicked.
 */
public class AdapterImpl extends ClickBinder<RecyclerViewHolder> {

    @NonNull
    public final BaseAdapter adapter;

    public AdapterImpl(@NonNull BaseAdapter adapter) {
        super(RecyclerViewHolder.class);
        this.adapter = adapter;
    }
}
