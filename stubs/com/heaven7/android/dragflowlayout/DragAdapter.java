// Stand-in for DragFlowLayout (com.heaven7.android.dragflowlayout, not served by Maven Central): binds items to views.
package com.heaven7.android.dragflowlayout;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class DragAdapter<T> {
    /** Layout inflated for each item. */
    public abstract int getItemLayoutId();

    /**
     * @param itemView  the item's view
     * @param dragState one of {@link DragFlowLayout#DRAG_STATE_IDLE}, {@link DragFlowLayout#DRAG_STATE_DRAGGING}
     * @param data      the item
     */
    public abstract void onBindData(View itemView, int dragState, T data);

    /** The item shown by a view created by this adapter. */
    @NonNull
    public abstract T getData(@NonNull View itemView);
}
