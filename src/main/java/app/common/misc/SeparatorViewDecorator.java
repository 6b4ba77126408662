/*
 * Restyles separators in a Material NavigationMenuView as they attach. For each attached child
 * whose view holder is named SeparatorViewHolder, the line inside its FrameLayout becomes a dark
 * grey rounded bar 3 dp tall with 20 dp side margins.
 */
package app.common.misc;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.internal.NavigationMenuView;
import com.pelrotia.zhiqiu.R;

import app.ui.util.ViewUtils;
import app.common.util.AppUtils;

public final class SeparatorViewDecorator implements RecyclerView.OnChildAttachStateChangeListener {

    public final NavigationMenuView navigationMenuView;

    public SeparatorViewDecorator(NavigationMenuView navigationMenuView) {
        this.navigationMenuView = navigationMenuView;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        RecyclerView.ViewHolder viewHolder = this.navigationMenuView.getChildViewHolder(view);
        if (viewHolder != null) {
            // Matches by simple class name rather than by type, so a holder class with any other
            // name is left as it is.
            String simpleName = viewHolder.getClass().getSimpleName();
            String target = "SeparatorViewHolder";
            if (target.equals(simpleName)) {
                View viewItem = viewHolder.itemView;
                if (viewItem instanceof FrameLayout) {
                    // Assumes the FrameLayout's first child is the line view and that its params
                    // are FrameLayout.LayoutParams. The styling is applied again on every attach,
                    // so recycled separators keep it.
                    View separatorChild = ((FrameLayout) viewItem).getChildAt(0);
                    separatorChild.setBackground(ViewUtils.getDrawable(R.drawable.shape_dark_grey_round));
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) separatorChild.getLayoutParams();
                    layoutParams.height = AppUtils.dp2px(3.0f);
                    layoutParams.leftMargin = layoutParams.rightMargin = AppUtils.dp2px(20.0f);
                    separatorChild.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }
}
