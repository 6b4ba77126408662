/*
 * Holds the views of a tabbed screen layout as public final fields, so subclasses only have to
 * locate the views and pass them in. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding, then stores each view reference as given. Being abstract,
 * it leaves invalidateAll, executeBindings and the other binding methods to concrete subclasses.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

public abstract class MainTabBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottomContainer;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final LargerSizeTextView titleText;

    @NonNull
    public final TitleBar titleBar;


    @NonNull
    public final LargerSizeTextView subtitleText;


    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final LinearLayout topContainer;

    /**
     * Parameters come in a fixed order that differs from the field declaration order. Subclasses
     * must pass views positionally in this order. Two LinearLayouts and two LargerSizeTextViews
     * share types, so a swap would still compile.
     */
    public MainTabBinding(Object bindingComponent, View root, int localFieldCount,LinearLayout topContainer,
                             LinearLayout bottomContainer,
                             FrameLayout contentFrame,
                             SlidingTabLayout tabLayout,
                             LargerSizeTextView titleText,
                             TitleBar titleBar,
                             LargerSizeTextView subtitleText,
                             ViewPager viewPager) {
        // The superclass constructor runs first, so these fields are still unset while it
        // executes.
        super(bindingComponent, root, localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.contentFrame = contentFrame;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }

}
