package app.recycler;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * RecyclerView adapter over a list of {@link ListItem}s. Each item names its layout and the
 * creator of its holder; the adapter inflates the layout, builds the holder and lets the item bind
 * it. Callers edit {@link #models} directly and notify the adapter themselves.
 */
public class BaseAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /** Builds the holder for a freshly inflated row view. */
    public interface ViewHolderCreator<VH> {
        @NonNull
        VH create(@NonNull View view);
    }

    /** Told about a click on a whole row. */
    public interface ItemClickListener {
        void onItemClick(@NonNull View itemView, @NonNull RecyclerViewHolder viewHolder, int position,
                @NonNull ListItem<?> model);
    }

    /** The item list of an adapter. */
    public static class ItemList extends ArrayList<ListItem> {
    }

    /** The items in display order. {@link #items} is the same list. */
    public final ItemList models = new ItemList();

    /** Same list as {@link #models}. */
    public final ItemList items = models;

    /** Same list as {@link #models}. */
    public final ItemList modelList = models;

    @Nullable
    public ItemClickListener onItemClickListener;

    @Nullable
    private AdapterImpl clickBinder;

    /** View type per (item class, layout), so items sharing a layout keep their own holder type. */
    private final Map<String, Integer> viewTypes = new HashMap<>();
    private final SparseArray<ListItem<?>> typeSamples = new SparseArray<>();

    /**
     * Clicks on rows created after this call are reported to the listener; set it before the
     * adapter is attached.
     */
    public void setOnItemClickListener(@Nullable ItemClickListener listener) {
        this.onItemClickListener = listener;
        if (listener != null && clickBinder == null) {
            clickBinder = new AdapterImpl(this);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem<?> model = models.get(position);
        String key = model.getClass().getName() + '#' + model.getLayoutRes();
        Integer type = viewTypes.get(key);
        if (type == null) {
            type = viewTypes.size() + 1;
            viewTypes.put(key, type);
            typeSamples.put(type, model);
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItem<?> sample = typeSamples.get(viewType);
        if (sample == null) {
            throw new IllegalStateException("No item for view type " + viewType);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(sample.getLayoutRes(), parent, false);
        RecyclerViewHolder holder = (RecyclerViewHolder) sample.getViewHolderCreator().create(view);
        if (clickBinder != null) {
            clickBinder.onEvent(holder.itemView, holder, this);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        ListItem model = models.get(position);
        holder.model = model;
        model.bindData(holder);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerViewHolder holder) {
        holder.model = null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerViewHolder holder) {
        ListItem model = holder.model;
        if (model != null) {
            model.attachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerViewHolder holder) {
        ListItem model = holder.model;
        if (model != null) {
            model.detachedFromWindow(holder);
        }
    }

    /** The item at the position, or null when the position is outside the list. */
    @Nullable
    public ListItem<?> getModel(int position) {
        return position >= 0 && position < models.size() ? models.get(position) : null;
    }

    /** Same as {@link #getModel(int)}. */
    @Nullable
    public ListItem<?> getItem(int position) {
        return getModel(position);
    }

    /** Removes the item and notifies its old position; an item not in the list is ignored. */
    public void removeModel(@Nullable ListItem<?> model) {
        removeModel(models.indexOf(model));
    }

    /** Removes the item at the position; a position outside the list is ignored. */
    public void removeModel(int position) {
        if (position >= 0 && position < models.size()) {
            models.remove(position);
            notifyItemRemoved(position);
        }
    }

    /** Same as {@link #removeModel(ListItem)}. */
    public void remove(@Nullable ListItem<?> model) {
        removeModel(model);
    }

    /** Empties the list and redraws. */
    public void clearModels() {
        models.clear();
        notifyDataSetChanged();
    }

    /** Same as {@link #clearModels()}. */
    public void clear() {
        clearModels();
    }

    /** Same as {@link #clearModels()}. */
    public void clearItems() {
        clearModels();
    }

    /** Redraws every row. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Redraws the row of the item; an item not in the list is ignored. */
    public void refreshItem(@Nullable Object model) {
        int index = models.indexOf(model);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }
}
