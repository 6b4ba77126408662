package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.StickerContainerView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Views of the layout bound by EditorMainBinding, passed in by its constructor in slot order.
 */
public abstract class EditorMainBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final FrameLayout frameLayout2;
    @NonNull
    public final StickerContainerView stickerContainerView;
    @NonNull
    public final SlidingTabLayout slidingTabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager viewPager;

    public EditorMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout relativeLayout
        , ImageView imageView
        , ImageView imageView2
        , LinearLayout linearLayout
        , FrameLayout frameLayout
        , FrameLayout frameLayout2
        , StickerContainerView stickerContainerView
        , SlidingTabLayout slidingTabLayout
        , TitleBar titleBar
        , ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.stickerContainerView = stickerContainerView;
        this.slidingTabLayout = slidingTabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
