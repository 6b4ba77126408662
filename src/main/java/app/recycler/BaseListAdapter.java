package app.recycler;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

/**
 * {@link BaseAdapter} with bulk appending, an empty-state row and the list of header rows shown
 * at the top.
 */
public class BaseListAdapter extends BaseAdapter {

    private final List<ListItem> headers = new ArrayList<>();

    /** The header rows at the top of the list; ModelAdapter gives them the full width in staggered grids. */
    public final Supplier<List<ListItem>> HeaderList = () -> headers;

    /** Appends the items and notifies the inserted range. */
    public void addModels(@NonNull Collection<? extends ListItem<?>> collection) {
        int start = models.size();
        models.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    /** Same as {@link #addModels(Collection)}. */
    public void addAll(@NonNull Collection<? extends ListItem<?>> collection) {
        addModels(collection);
    }

    /** Appends the item and notifies its position. */
    public void add(@NonNull ListItem<?> model) {
        int end = models.size();
        models.add(model);
        notifyItemInserted(end);
    }

    /**
     * Shows the row while the list is empty: it is added as the only item, and goes away with the
     * next clear.
     */
    public void setEmptyModel(ListItem<?> model) {
        if (model != null && models.isEmpty()) {
            models.add(model);
            notifyItemInserted(0);
        }
    }
}
