/*
 * Attaches a click listener that looks up the clicked item from the holder's adapter position at
 * click time. It forwards the view, holder, position and item to the item click listener of the
 * adapter reached through AdapterImpl.
 */
package app.adapter.click;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import app.recycler.AdapterImpl;
import app.recycler.BaseAdapter;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

/**
 * 子项点击事件分发者
 */
public abstract class ClickBinder<VH extends RecyclerViewHolder> extends BaseClickBinder<VH> {

    public ClickBinder(@NonNull Class<VH> viewHolderClass) {
        super(viewHolderClass);
    }

    @Override
    public void onEvent(@NonNull View view,
                        @NonNull final VH holder,
                        @NonNull final BaseAdapter adapter) {

        // Replaces any click listener already set on this view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The position is read when the click happens, not at bind time, so it follows
                // later inserts and removals.
                int position = holder.getAdapterPosition();
                ListItem listItem = adapter.getItem(position);
                // A holder no longer bound to the adapter reports NO_POSITION. Such clicks, and
                // clicks where no item is found, are dropped.
                if (position != RecyclerView.NO_POSITION && listItem != null) {
                    //点击监听器取自 AdapterImpl 所持有的 Adapter
                    BaseAdapter.ItemClickListener listener = ((AdapterImpl) ClickBinder.this).adapter.onItemClickListener;
                    if (listener != null) {
                        //确定具体是哪一个元素分发点击事件视图以便在外部区分
                        listener.onItemClick(v, holder, position, listItem);
                    }
                }
            }
        });
    }
}
