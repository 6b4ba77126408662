/*
 * Holds the eighteen views of a feed item layout as final fields: four ImageViews, three
 * HorNumInfoViews, three LargerSizeTextViews, a TextView, an ExpandableTextView, a
 * SlidingTabLayout, a GradientLayout, a FrameLayout, two LinearLayouts and a RelativeLayout. Code
 * outside this class reaches them directly instead of searching the view tree. A concrete subclass
 * finds the views and passes them to the constructor, which forwards component, root and
 * observed-field count to ViewDataBinding and then assigns each field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.pelrotia.zhiqiu.common.ui.widget.HorNumInfoView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.GradientLayout;

public abstract class FeedItemContentBinding extends ViewDataBinding {

    @NonNull
    public final LargerSizeTextView titleText;

    @NonNull
    public final HorNumInfoView countInfoView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView moreImage;

    @NonNull
    public final GradientLayout gradientLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final HorNumInfoView likeCountView;


    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ImageView commentImage;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final HorNumInfoView commentCountView;

    @NonNull
    public final LargerSizeTextView contentText;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final ExpandableTextView expandableText;

    @NonNull
    public final LargerSizeTextView timeText;

    /**
     * Arguments are taken in the order the fields are declared, so a caller must pass the views in
     * that sequence; swapping two views of the same type, such as the three HorNumInfoViews or the
     * four ImageViews, still compiles but stores the wrong view in each field.
     */
    public FeedItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LargerSizeTextView titleText, HorNumInfoView countInfoView
            , ImageView avatarImage, ImageView moreImage, GradientLayout gradientLayout
            , FrameLayout contentFrame, TextView nameText, HorNumInfoView likeCountView
            , ImageView shareImage, LinearLayout actionLayout, RelativeLayout headerLayout
            , ImageView commentImage, LinearLayout footerLayout, HorNumInfoView commentCountView
            , LargerSizeTextView contentText, SlidingTabLayout tabLayout, ExpandableTextView expandableText
            , LargerSizeTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.countInfoView = countInfoView;
        this.avatarImage = avatarImage;
        this.moreImage = moreImage;
        this.gradientLayout = gradientLayout;
        this.contentFrame = contentFrame;
        this.nameText = nameText;
        this.likeCountView = likeCountView;
        this.shareImage = shareImage;
        this.actionLayout = actionLayout;
        this.headerLayout = headerLayout;
        this.commentImage = commentImage;
        this.footerLayout = footerLayout;
        this.commentCountView = commentCountView;
        this.contentText = contentText;
        this.tabLayout = tabLayout;
        this.expandableText = expandableText;
        this.timeText = timeText;
    }
}
