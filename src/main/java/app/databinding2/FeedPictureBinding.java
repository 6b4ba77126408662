/*
 * Gathers the views of a picture feed item: a nested AnimatedItemBinding, a pager, an indicator, a
 * drag flow layout, and several text and layout views. The constructor stores each one once and
 * registers the nested binding as contained in this one.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.circleindicator.CircleIndicator;
import com.pelrotia.zhiqiu.widget.FeedPictureViewPager;

public abstract class FeedPictureBinding extends ViewDataBinding {
    /**
     * A binding in its own right rather than a view, so it carries its own views and rebind state.
     */
    @NonNull
    public final AnimatedItemBinding headerBinding;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout linearLayout3;

    @NonNull
    public final DragFlowLayout dragFlowLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final LargerSizeTextView largeTextView1;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final LargerSizeTextView largeTextView2;

    @NonNull
    public final FeedPictureViewPager viewPager;

    /**
     * Views of one type, such as the four TextViews, the three LinearLayouts and the two
     * LargerSizeTextViews, are told apart only by parameter position, so swapping two arguments
     * compiles but binds the wrong views.
     */
    public FeedPictureBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimatedItemBinding headerBinding, CircleIndicator indicator, ImageView imageView, FrameLayout frameLayout, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, DragFlowLayout dragFlowLayout, TextView textView1, TextView textView2, TextView textView3, LargerSizeTextView largeTextView1, TextView textView4, LargerSizeTextView largeTextView2, FeedPictureViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Must follow the field assignment, since it passes the stored field; it makes this
        // binding the container of headerBinding.
        setContainedBinding(this.headerBinding);
        this.indicator = indicator;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.dragFlowLayout = dragFlowLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.largeTextView1 = largeTextView1;
        this.textView4 = textView4;
        this.largeTextView2 = largeTextView2;
        this.viewPager = viewPager;
    }
}
