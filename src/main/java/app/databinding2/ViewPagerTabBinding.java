/*
 * Base binding for a tabbed pager layout: a FrameLayout, a divider, a CommonViewPager and three
 * TextViews, plus one more view. The subclass passes all seven at construction; this class stores
 * them, and ViewDataBinding receives the component, root and field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.CommonViewPager;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final CommonViewPager viewPager;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    /** The selected-media preview panel of the picker page. */
    public final View layoutPreview;

    public ViewPagerTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, View divider, CommonViewPager viewPager, TextView firstText
        , TextView secondText, TextView thirdText, View layoutPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.viewPager = viewPager;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.layoutPreview = layoutPreview;
    }
}
