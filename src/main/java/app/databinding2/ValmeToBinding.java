/*
 * Base binding for a timer page. It holds a breathing view, two progress bars, three frames, four
 * rows, a recycler, several texts, two time views, a TitleBar, a divider and an included panel
 * layout. A subclass finds every view and passes all 23 in one call; this class only stores them.
 * The panel binding is registered as contained so its rebinds are scheduled through this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.business.valmeto.widget.TomatoBreatheView;
import com.pelrotia.zhiqiu.business.valmeto.widget.TomatoProgressBar;
import com.pelrotia.zhiqiu.business.valmeto.widget.TomatoTimeView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.DragCircleProgressBar;

public abstract class ValmeToBinding extends ViewDataBinding {
    @NonNull
    public final TomatoBreatheView breatheView;
    @NonNull
    public final DragCircleProgressBar progressCircle;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout firstFrame;
    @NonNull
    public final FrameLayout secondFrame;
    @NonNull
    public final FrameLayout thirdFrame;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final LinearLayout thirdRow;
    @NonNull
    public final LinearLayout fourthRow;
    @NonNull
    public final TomatoProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * This is a child binding, not a view. It is the only field registered with
     * setContainedBinding.
     */
    @NonNull
    public final EditorBinding panelBinding;
    @NonNull
    public final TextView timerText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final LargerSizeTextView largeTextOne;
    @NonNull
    public final LargerSizeTextView largeTextTwo;
    @NonNull
    public final TextView countText;
    @NonNull
    public final LargerSizeTextView largeTextThree;
    @NonNull
    public final TomatoTimeView timeViewOne;
    @NonNull
    public final TomatoTimeView timeViewTwo;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View divider;

    /**
     * The subclass must pass views in exactly this parameter order. Several neighbouring
     * parameters share a type (three FrameLayouts, four LinearLayouts, two TomatoTimeViews), so a
     * swap compiles and runs but wires the wrong view to a field.
     */
    public ValmeToBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TomatoBreatheView breatheView, DragCircleProgressBar progressCircle, ImageView imageView
        , FrameLayout firstFrame, FrameLayout secondFrame, FrameLayout thirdFrame
        , LinearLayout firstRow, LinearLayout secondRow, LinearLayout thirdRow
        , LinearLayout fourthRow, TomatoProgressBar progressBar, RecyclerView recyclerView
        , EditorBinding panelBinding, TextView timerText, TextView statusText
        , LargerSizeTextView largeTextOne, LargerSizeTextView largeTextTwo, TextView countText
        , LargerSizeTextView largeTextThree, TomatoTimeView timeViewOne
        , TomatoTimeView timeViewTwo, TitleBar titleBar, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.breatheView = breatheView;
        this.progressCircle = progressCircle;
        this.imageView = imageView;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.panelBinding = panelBinding;
        // Registered right after assignment, so the panel's rebinds go through this binding.
        setContainedBinding(this.panelBinding);
        this.timerText = timerText;
        this.statusText = statusText;
        this.largeTextOne = largeTextOne;
        this.largeTextTwo = largeTextTwo;
        this.countText = countText;
        this.largeTextThree = largeTextThree;
        this.timeViewOne = timeViewOne;
        this.timeViewTwo = timeViewTwo;
        this.titleBar = titleBar;
        this.divider = divider;
    }
}
