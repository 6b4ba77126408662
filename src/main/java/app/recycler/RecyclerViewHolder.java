package app.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one list row. The adapter stores the item it is showing in {@link #model} on every
 * bind and clears it when the holder is recycled.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder implements ListItem.Holder {

    @Nullable
    public ListItem model;

    public RecyclerViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
