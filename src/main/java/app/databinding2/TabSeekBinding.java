/*
 * Base binding for a layout with an icon, a TickSeekBar, a SlidingTabLayout, a larger-size text, a
 * plain text and a ViewPager. A subclass maps the layout and supplies the views. The constructor
 * sets up ViewDataBinding and then stores each view as a public final field, so callers can wire
 * the tabs to the pager directly.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.business.crop.widget.seek.TickSeekBar;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class TabSeekBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TickSeekBar seekBar;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final LargerSizeTextView largeText;

    @NonNull
    public final TextView text;

    @NonNull
    public final ViewPager pager;

    public TabSeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, TickSeekBar seekBar, SlidingTabLayout tabLayout,
        LargerSizeTextView largeText, TextView text, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.largeText = largeText;
        this.text = text;
        // The pager is the last argument, after the tab layout and both texts.
        this.pager = pager;
    }

}
