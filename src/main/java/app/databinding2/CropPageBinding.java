/*
 * Base type for the crop-and-edit page binding: a subclass finds twenty-one views and passes them
 * to the constructor, which keeps each in a public final field that callers can reach directly,
 * from the panels and preview surfaces to the title bar, text editor and pager. It holds no dirty
 * flags, variables or executeBindings; those belong to the subclass. The fields are set once in
 * the constructor and never reassigned.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.crop.widget.cover.CoverPanel;
import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.AnimCheckableGroupView;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextFlowerPanel;
import com.pelrotia.zhiqiu.business.crop.widget.sticker_edittext.MomentTextNormalPanel;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;
import com.pelrotia.zhiqiu.widget.CustomNotInterceptTouchEventViewPager;
import com.yalantis.ucrop.view.TrsImageView;
import com.yalantis.ucrop.view.UCropView;
import project.android.imageprocessing.FastImageGLTextureView;

/**
 * Views of the layout bound by CropEditBinding3, passed in by its constructor in slot order.
 */
public abstract class CropPageBinding extends ViewDataBinding {
    /**
     * frameLayout, frameLayout2 and frameContainer are all FrameLayout, so only the constructor's
     * argument order tells them apart.
     */
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CoverPanel coverPanel;
    @NonNull
    public final FilterAndBeautyPanel filterPanel;
    @NonNull
    public final FastImageGLTextureView fastImageGLTextureView;
    @NonNull
    public final FrameLayout frameLayout2;
    /**
     * relativeBottom, relativeTop and relativeLayout2 share the RelativeLayout type in the same
     * way.
     */
    @NonNull
    public final RelativeLayout relativeBottom;
    @NonNull
    public final RelativeLayout relativeTop;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final MomentTextNormalPanel textNormalPanel;
    @NonNull
    public final AnimCheckableGroupView animCheckableGroupView;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView textView;
    @NonNull
    public final MomentTextFlowerPanel textFlowerPanel;
    @NonNull
    public final LargerSizeTextView largeTextView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TrsImageView trsImageView;
    /**
     * UCropView is the crop widget of the uCrop library, whose view package also supplies
     * trsImageView's type.
     */
    @NonNull
    public final UCropView cropView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final CustomNotInterceptTouchEventViewPager viewPager;

    /**
     * The parameters run in field order; since several share a type, a subclass that passes two
     * FrameLayouts or two LinearLayouts in swapped order still compiles and puts the wrong view in
     * each field.
     */
    public CropPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , CoverPanel coverPanel
        , FilterAndBeautyPanel filterPanel
        , FastImageGLTextureView fastImageGLTextureView
        , FrameLayout frameLayout2
        , RelativeLayout relativeBottom
        , RelativeLayout relativeTop
        , LinearLayout linearLayout
        , LinearLayout linearLayout2
        , MomentTextNormalPanel textNormalPanel
        , AnimCheckableGroupView animCheckableGroupView
        , EditText editText
        , TextView textView
        , MomentTextFlowerPanel textFlowerPanel
        , LargerSizeTextView largeTextView
        , TitleBar titleBar
        , TrsImageView trsImageView
        , UCropView cropView
        , FrameLayout frameContainer
        , RelativeLayout relativeLayout2
        , CustomNotInterceptTouchEventViewPager viewPager) {
        // _localFieldCount goes to ViewDataBinding, which allocates that many observable-field
        // listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as given; @NonNull on the fields does not check the arguments at run time.
        this.frameLayout = frameLayout;
        this.coverPanel = coverPanel;
        this.filterPanel = filterPanel;
        this.fastImageGLTextureView = fastImageGLTextureView;
        this.frameLayout2 = frameLayout2;
        this.relativeBottom = relativeBottom;
        this.relativeTop = relativeTop;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.textNormalPanel = textNormalPanel;
        this.animCheckableGroupView = animCheckableGroupView;
        this.editText = editText;
        this.textView = textView;
        this.textFlowerPanel = textFlowerPanel;
        this.largeTextView = largeTextView;
        this.titleBar = titleBar;
        this.trsImageView = trsImageView;
        this.cropView = cropView;
        this.frameContainer = frameContainer;
        this.relativeLayout2 = relativeLayout2;
        this.viewPager = viewPager;
    }
}
