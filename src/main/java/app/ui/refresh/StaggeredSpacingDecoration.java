/*
 * Adds spacing around staggered-grid items. Inner sides get half the gap each, so neighbors add up
 * to the full gap. Outer columns get the edge spacing, and every item gets the bottom spacing.
 */
package app.ui.refresh;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.util.DisplayUtils;

public class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;
    public final int bottomSpacing;
    public final int edgeSpacing;

    /**
     * Must match the layout manager's span count, or the right-edge test picks the wrong column.
     */
    public int spanCount;

    /**
     * The arguments are in dp; the final fields hold px.
     */
    public StaggeredSpacingDecoration(int spanCount, int spacing, int bottomSpacing, int edgeSpacing) {
        this.spanCount = spanCount;
        this.spacing = DisplayUtils.dpToPx(spacing);
        this.bottomSpacing = DisplayUtils.dpToPx(bottomSpacing);
        this.edgeSpacing = DisplayUtils.dpToPx(edgeSpacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views without staggered-grid layout params get no offsets.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams staggeredParams
                    = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Full-span items get only the bottom spacing and no side spacing.
            if (staggeredParams.isFullSpan()) {
                // BOTTOM
                outRect.bottom = bottomSpacing;
                return;
            }
            // Example with 3 spans and 16 px spacing: column 0 gets edge on the left and 8 on the
            // right, column 1 gets 8 and 8, column 2 gets 8 and edge. Odd spacing loses a pixel to
            // integer halving, and with a single span both edge rules apply.
            int index = staggeredParams.getSpanIndex();
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
            // BOTTOM
            outRect.bottom = bottomSpacing;
            // LEFT
            if (index == 0) {
                outRect.left = edgeSpacing;
            }
            // RIGHT
            if (index == spanCount - 1) {
                outRect.right = edgeSpacing;
            }
        }
    }
}
