package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CustomAndroidXSwipeRefreshLayout;
import com.pelrotia.zhiqiu.widget.StudyModelButton;

/**
 * Views of the layout bound by StudyRecordBindingImpl, passed in by its constructor in slot order.
 */
public abstract class StudyRecordBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final StudyModelButton studyModelButton;
    @NonNull
    public final StudyModelButton studyModelButton2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final FrameGridBinding frameGridBinding;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CommonRecyclerView commonRecyclerView;
    @NonNull
    public final CustomAndroidXSwipeRefreshLayout customAndroidXSwipeRefreshLayout;
    @NonNull
    public final SlidingTabLayout slidingTabLayout;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final ViewPager viewPager;

    public StudyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , StudyModelButton studyModelButton
        , StudyModelButton studyModelButton2
        , ImageView imageView
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , FrameLayout contentFrame
        , FrameGridBinding frameGridBinding
        , LinearLayout linearLayout
        , CommonRecyclerView commonRecyclerView
        , CustomAndroidXSwipeRefreshLayout customAndroidXSwipeRefreshLayout
        , SlidingTabLayout slidingTabLayout
        , CollapsingToolbarLayout collapsingToolbarLayout
        , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.studyModelButton = studyModelButton;
        this.studyModelButton2 = studyModelButton2;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.contentFrame = contentFrame;
        this.frameGridBinding = frameGridBinding;
        setContainedBinding(this.frameGridBinding);
        this.linearLayout = linearLayout;
        this.commonRecyclerView = commonRecyclerView;
        this.customAndroidXSwipeRefreshLayout = customAndroidXSwipeRefreshLayout;
        this.slidingTabLayout = slidingTabLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.viewPager = viewPager;
    }
}
