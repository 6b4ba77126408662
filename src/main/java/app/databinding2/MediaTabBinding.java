/*
 * Keeps final references to a MediaTypeSelectContainer, a SlidingTabLayout and a ViewPager, set
 * once by a subclass.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MediaTabBinding extends ViewDataBinding {
    @NonNull
    public final com.pelrotia.zhiqiu.widget.search.MediaTypeSelectContainer mediaTypeSelect;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Stores each argument as given; nothing here connects the tab layout to the pager.
     */
    public MediaTabBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.pelrotia.zhiqiu.widget.search.MediaTypeSelectContainer mediaTypeSelect, com.flyco.tablayout.SlidingTabLayout tabLayout, androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mediaTypeSelect = mediaTypeSelect;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }


}
