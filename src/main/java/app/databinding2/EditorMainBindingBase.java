/*
 * Abstract holder for ten views of an editor screen: a cover container and two frames, left and
 * right buttons, a row, a sticker panel, a tab strip, a title bar and a cover pager. A subclass
 * maps the layout and passes each view to the constructor. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding, then stores the views in final fields.
 * Nothing here checks that the views passed in are non-null.
 */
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
    public final RelativeLayout coverContainer;
    @NonNull
    public final ImageView leftButton;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final FrameLayout coverFrame;
    @NonNull
    public final StickerContainerView stickerPanel;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final ViewPager coverPager;

    /**
     * _localFieldCount is the number of observable slots ViewDataBinding reserves for the
     * subclass. The views are stored in the order given, with no casting or lookup here.
     */
    public EditorMainBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout coverContainer
        , ImageView leftButton
        , ImageView rightButton
        , LinearLayout linearLayout
        , FrameLayout previewContainer
        , FrameLayout coverFrame
        , StickerContainerView stickerPanel
        , SlidingTabLayout tabLayout
        , TitleBar titleBar
        , ViewPager coverPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverContainer = coverContainer;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.linearLayout = linearLayout;
        this.previewContainer = previewContainer;
        this.coverFrame = coverFrame;
        this.stickerPanel = stickerPanel;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.coverPager = coverPager;
    }
}
