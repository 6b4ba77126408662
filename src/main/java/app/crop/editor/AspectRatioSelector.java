/*
 * Builds a row of aspect-ratio buttons and reports the chosen ratio as a float. setRatios inflates
 * one item per AspectRatio, keeps the X/Y value in the item's tag, sizes its label by ratio and
 * wires clicks. setItemSelected swaps an item's highlight and keeps selectedIndex in step.
 */
package app.crop.editor;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.yalantis.ucrop.model.AspectRatio;

import app.core.SingleCallback;
import app.graphics.DrawableUtils;
import app.util.UiUtils;
import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AspectRatioSelector {
    /**
     * This is not reset by setRatios, so a rebuild reselects the same position.
     */
    public int selectedIndex = 0;
    public List<ViewGroup> items = new ArrayList<>();

    /**
     * Selected items get ucrop_canary_yellow with 2dp, unselected ones get color_236 with 0.
     * selectedIndex changes only on selection, and becomes -1 if the view is not in items.
     */
    public final void setItemSelected(boolean selected, ViewGroup view) {
        view.setSelected(selected);
        TextView textView = view.findViewById(2131363515);
        Drawable bg = selected ? DrawableUtils.getDrawable(R.color.color_236, R.color.ucrop_canary_yellow, ViewUtils.dpToPx(2)
                , ViewUtils.dpToPx(6)) : DrawableUtils.getDrawable(R.color.color_236, R.color.color_236, 0, ViewUtils.dpToPx(6));
        textView.setBackground(bg);
        if (selected) {
            selectedIndex = items.indexOf(view);
        }
    }

    public void setRatios(ViewGroup parent, ArrayList<AspectRatio> supportedAspectRatios, SingleCallback<Float> callback) {
        items.clear();
        parent.removeAllViews();
        int width = 0;

        // Width 0 with weight 1 gives every item an equal share of a horizontal LinearLayout; the
        // same params object is set on each item.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        ViewGroup.LayoutParams imageParams;

        for (AspectRatio ratio : supportedAspectRatios) {
            ViewGroup item = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(2131559140, null);
            item.setLayoutParams(layoutParams);
            // For example, 16:9 gives about 1.778, while an X near 0 yields 0 instead of dividing.
            float aspect = UiUtils.approxEquals(ratio.getAspectRatioX(), 0) ? 0 : ratio.getAspectRatioX() / ratio.getAspectRatioY();
            item.setTag(aspect);

            TextView ratioTextView = item.findViewById(2131363515);
            ratioTextView.setText(ratio.getAspectRatioTitle());
            int wp = 0, hp = 0; // dp

            // Label box in dp: 1:1 is 64x64, 4:3 is 64x53, 16:9 is 80x53, 9:16 is 53x80 and 3:4 is
            // 53x64. Any other value, including 0, gets 64x64.
            if (UiUtils.approxEquals(aspect, 1f)) {
                wp = hp = 64;
            } else if (UiUtils.approxEquals(aspect, 4f / 3)) {
                hp = 53;
                wp = 64;
            } else if (UiUtils.approxEquals(aspect, 16f / 9)) {
                hp = 53;
                wp = 80;
            } else if (UiUtils.approxEquals(aspect, 9f / 16)) {
                hp = 80;
                wp = 53;
            } else if (UiUtils.approxEquals(aspect, 3f / 4)) {
                hp = 64;
                wp = 53;
            } else {
                hp = 64;
                wp = 64;
            }

            imageParams = ratioTextView.getLayoutParams();
            imageParams.width = ViewUtils.dpToPx(wp);
            imageParams.height = ViewUtils.dpToPx(hp);
            ratioTextView.requestLayout();

            setItemSelected(false, item);
            parent.addView(item);
            items.add(item);
        }

        // Reselects and reports the kept index right away; an empty ratio list, or an index past
        // the new end, makes items.get throw.
        setItemSelected(true, items.get(selectedIndex));
        callback.accept((Float) items.get(selectedIndex).getTag());

        for (ViewGroup item : items) {
            // The ratio is reported on every click, even a repeat; the highlight and selectedIndex
            // change only when a different item is picked.
            item.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                callback.accept((Float) v.getTag());
                if (!v.isSelected()) {
                    for (ViewGroup item1 : items) {
                        setItemSelected(item1 == v, item1);
                    }
                }
            });
        }

    }
}
