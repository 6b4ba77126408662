/*
 * Holds fourteen views and one nested binding of the study record screen, so callers reach them by
 * name instead of by id lookup. The constructor takes them in a fixed parameter order, which the
 * concrete subclass's casts must follow. It forwards the component, root and local field count to
 * ViewDataBinding, stores each value, and registers frameGrid as a contained binding just after
 * storing it.
 */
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
    public final StudyModelButton restButton;
    @NonNull
    public final StudyModelButton studyButton;
    @NonNull
    public final ImageView collapsedCreateButton;
    @NonNull
    public final ImageView quickJoinButton;
    @NonNull
    public final ImageView createButton;
    @NonNull
    public final ImageView quickJoinCard;
    @NonNull
    public final FrameLayout loginGuideContainer;
    /**
     * A binding rather than a view, because it belongs to an included layout; setContainedBinding
     * below requires that type.
     */
    @NonNull
    public final FrameGridBinding frameGrid;
    @NonNull
    public final LinearLayout studyContent;
    @NonNull
    public final CommonRecyclerView restRecyclerView;
    @NonNull
    public final CustomAndroidXSwipeRefreshLayout refreshLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final CollapsingToolbarLayout headerView;
    @NonNull
    public final ViewPager pager;

    public StudyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , StudyModelButton restButton
        , StudyModelButton studyButton
        , ImageView collapsedCreateButton
        , ImageView quickJoinButton
        , ImageView createButton
        , ImageView quickJoinCard
        , FrameLayout loginGuideContainer
        , FrameGridBinding frameGrid
        , LinearLayout studyContent
        , CommonRecyclerView restRecyclerView
        , CustomAndroidXSwipeRefreshLayout refreshLayout
        , SlidingTabLayout tabLayout
        , CollapsingToolbarLayout headerView
        , ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.restButton = restButton;
        this.studyButton = studyButton;
        this.collapsedCreateButton = collapsedCreateButton;
        this.quickJoinButton = quickJoinButton;
        this.createButton = createButton;
        this.quickJoinCard = quickJoinCard;
        this.loginGuideContainer = loginGuideContainer;
        this.frameGrid = frameGrid;
        // Links frameGrid to this binding so the nested binding's rebind requests go through this
        // one. It must come after the assignment, since it reads the field just set.
        setContainedBinding(this.frameGrid);
        this.studyContent = studyContent;
        this.restRecyclerView = restRecyclerView;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.headerView = headerView;
        this.pager = pager;
    }
}
