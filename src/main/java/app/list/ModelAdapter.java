/*
 * List adapter that adds single-item insert and append calls with precise change notifications. It
 * also forwards view attach events to each item's model and makes header rows span the full width
 * in a staggered grid.
 */
package app.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.recycler.BaseListAdapter;
import app.recycler.ListItem;
import app.recycler.RecyclerViewHolder;

import java.util.Collection;

public class ModelAdapter extends BaseListAdapter {
  // 追加数据
  @Override
  public void addModels(@NonNull Collection<? extends ListItem<?>> collection) {
    super.addModels(collection);
  }
  
  public void insertModel(int index, @NonNull ListItem<?> model) {
    // Accepts indexes from 0 to the current size inclusive and silently ignores any other value;
    // with 3 items, index 3 appends and index 4 does nothing.
    if (index <= items.size() && index >= 0) {
      items.add(index, model);
      notifyItemInserted(index);
    }
  }

  public void addModel(@NonNull ListItem<?> model) {
    // The size is read before adding, so the notification names the new last position; with 3
    // items it notifies position 3.
    int end = items.size();
    items.add(model);
    notifyItemInserted(end);
  }

  @Override
  public void onViewAttachedToWindow(RecyclerViewHolder holder) {
    ListItem model = holder.model;
    if (model != null) {
      model.attachedToWindow(holder);
    }
    ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
    if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
      StaggeredGridLayoutManager.LayoutParams slp =
          (StaggeredGridLayoutManager.LayoutParams) lp;
      // Rows whose position falls inside the header count always take the full span. Other rows
      // keep whatever span they already have, so their setting is left unchanged.
      if (holder.getLayoutPosition() < HeaderList.get().size()) { // 头部范围内的条目独占一行
        slp.setFullSpan(true);
      } else {
        slp.setFullSpan(slp.isFullSpan());
      }
    }
  }
}
