/*
 * Leaves a gap of dividerSize pixels after each RecyclerView item and paints the gaps with a paint
 * set to the transparent color. The gap goes below items in a vertical list and to their right in
 * a horizontal one.
 */
package app.ui.refresh;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.R;

import app.ui.util.ViewUtils;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    // 边框宽度（单位pix）
    public int dividerSize;
    public Paint dividerPaint;
    public int orientation;

    /**
     * The size is in pixels, not dp; orientation is compared with RecyclerView.VERTICAL.
     */
    public ListDividerDecoration(int orientation, int dividerSizePix) {
        this.orientation = orientation;
        this.dividerSize = dividerSizePix;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(ViewUtils.getColor(R.color.transparent));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the gap, the last one included; e.g. 10 px adds 10 px under each row.
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    /**
     * Paints under each attached child, from x 0 to the list's width and from the child's bottom
     * down by dividerSize, whatever the orientation.
     */
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // save and restore surround the loop, so the canvas state is the same afterwards.
        canvas.save();
        // 绘制item的divider，item之间的空隙处

        int childCount = parent.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // 获得child
            View child = parent.getChildAt(index);
            // 在item下方画分割线
            int left = 0;
            int right = parent.getWidth();
            int top = child.getBottom();
            int bottom = child.getBottom() + dividerSize;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
        canvas.restore();
    }
}
