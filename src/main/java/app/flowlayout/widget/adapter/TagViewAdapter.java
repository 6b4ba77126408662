package app.flowlayout.widget.adapter;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.heaven7.android.dragflowlayout.DragAdapter;

/**
 * {@link DragAdapter} for tag rows in a DragFlowLayout, with the app's names for the three
 * callbacks: the layout of one tag, filling a tag view, and reading the item back from a view.
 */
public abstract class TagViewAdapter extends DragAdapter<Object> {

    @LayoutRes
    public abstract int getLayoutId();

    /** @param position the drag state the layout passes along with the item */
    public abstract void bindView(View view, int position, Object item);

    @NonNull
    public abstract Object getItem(View view);

    @Override
    public int getItemLayoutId() {
        return getLayoutId();
    }

    @Override
    public void onBindData(View itemView, int dragState, Object data) {
        bindView(itemView, dragState, data);
    }

    @NonNull
    @Override
    public Object getData(@NonNull View itemView) {
        return getItem(itemView);
    }
}
