/*
 * An operation button made of an icon, a label and a count badge. All three come from a layout
 * that initViews inflates into this view, and every constructor calls initViews, so the setters
 * can be used right after construction. setImageAndText sets the icon and the label together, and
 * setRedPoint drives both the badge text and its visibility from one number.
 */
package com.pelrotia.zhiqiu.business.study_room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.momocv.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class LiveOperateView extends FrameLayout {
    public ImageView imageView;
    public TextView textView;
    public LargerSizeTextView redPointView;

    public LiveOperateView(Context context) {
        super(context);

        initViews();
    }

    public LiveOperateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LiveOperateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        // Because the layout is attached to this view, the returned view is the FrameLayout
        // itself, so the lookups below search the inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_live_operate_view, this, true);
        imageView = view.findViewById(R.id.image);
        textView = view.findViewById(R.id.text);
        redPointView = view.findViewById(R.id.red_point);
    }

    public void setImageAndText(int imageId, String text) {
        imageView.setImageResource(imageId);
        set(text);
    }

    public void set(String text) {
        textView.setText(text);
    }

    /**
     * Counts above 99 are capped, so 150 shows "99+". A count of zero or below hides the badge
     * with GONE, but its text is still updated.
     */
    public void setRedPoint(int num) {
        String numString = num > 99 ? "99+" : String.valueOf(num);
        redPointView.setText(numString);
        int visibility = num > 0 ? View.VISIBLE : View.GONE;
        redPointView.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(redPointView, visibility);
    }
}
