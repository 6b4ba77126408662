/*
 * Abstract holder for a layout around a SegmentTabLayout, with two frames, two linear layouts and
 * three text views kept in final fields. The base ViewDataBinding constructor takes the root and
 * local field count before the views are stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;

public abstract class SegmentTabBinding2 extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final SegmentTabLayout segmentTabs;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /**
     * The two frames, the two linear layouts and the three TextViews are told apart only by
     * position, so reordering them compiles but swaps fields. The secondTextView parameter feeds
     * secondText.
     */
    public SegmentTabBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame, LinearLayout leftLayout, LinearLayout rightLayout, SegmentTabLayout segmentTabs, TextView firstText, TextView secondTextView, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.segmentTabs = segmentTabs;
        this.firstText = firstText;
        this.secondText = secondTextView;
        this.thirdText = thirdText;
    }
}
