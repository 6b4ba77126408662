package app.recycler;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.recycler.BaseAdapter.ViewHolderCreator;

/**
 * One row of a {@link BaseAdapter}: names its layout, builds its holder from the inflated view
 * and fills the holder.
 * <p>
 * Subclasses override the bind callbacks either with their own holder type ({@code bindData(T)})
 * or with the plain {@link RecyclerViewHolder}; both forms are used. The adapter always calls the
 * {@code RecyclerViewHolder} form, whose default passes the holder on to the typed form. The type
 * variable is bounded by {@link Holder} rather than by RecyclerViewHolder so the two forms have
 * different erasures and can both be overridden; generic subclasses bound their own holder type
 * variable by {@link Holder} for the same reason.
 */
public abstract class ListItem<T extends ListItem.Holder> {

    /**
     * Implemented only by {@link RecyclerViewHolder}; every holder type used with a ListItem is a
     * RecyclerViewHolder.
     */
    public interface Holder {
    }

    @LayoutRes
    public abstract int getLayoutRes();

    @NonNull
    public abstract ViewHolderCreator<T> getViewHolderCreator();

    /** Fills a holder of this item's own type. Does nothing unless overridden. */
    public void bindData(@NonNull T holder) {
    }

    /** Called by the adapter; passes the holder on to the typed bindData unless overridden. */
    @SuppressWarnings("unchecked")
    public void bindData(@NonNull RecyclerViewHolder holder) {
        bindData((T) holder);
    }

    public void attachedToWindow(@NonNull T holder) {
    }

    @SuppressWarnings("unchecked")
    public void attachedToWindow(@NonNull RecyclerViewHolder holder) {
        attachedToWindow((T) holder);
    }

    public void detachedFromWindow(@NonNull T holder) {
    }

    @SuppressWarnings("unchecked")
    public void detachedFromWindow(@NonNull RecyclerViewHolder holder) {
        detachedFromWindow((T) holder);
    }
}
