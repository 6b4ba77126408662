/*
 * Holds the views of a page with two images, a filter view, a frame, a recycler view, a sliding
 * tab layout, a view pager and three plain Views. The constructor passes the root to
 * ViewDataBinding and assigns each field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.widget.FollowCommunityFilterView;

/**
 * Has no binding variables; fields are final and assigned once.
 */
public abstract class FollowCommunityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final FollowCommunityFilterView filterView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * A plain RecyclerView here, unlike the CommonRecyclerView used by other bindings in this
     * package.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final View shadowView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View bottomView;

    @NonNull
    public final ViewPager viewPager;

    /**
     * The three plain View parameters (shadowView, overlayView, bottomView) share one type, so
     * only their position decides which field each lands in.
     */
    public FollowCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, ImageView rightImage, FollowCommunityFilterView filterView, FrameLayout frameLayout, RecyclerView recyclerView, SlidingTabLayout tabLayout, View shadowView, View overlayView, View bottomView, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.filterView = filterView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.shadowView = shadowView;
        this.overlayView = overlayView;
        this.bottomView = bottomView;
        this.viewPager = viewPager;
    }
}
