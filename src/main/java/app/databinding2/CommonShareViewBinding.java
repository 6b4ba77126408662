/*
 * Holds the views of the study share card for a concrete subclass to supply. The constructor
 * forwards the component, root and local field count to ViewDataBinding and copies each view
 * argument into the final field of the same name. The class has no binding logic of its own and is
 * abstract, so invalidation and rebinding are left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.CircleImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the study share card (layout study_share_card, bound by UserProfileBinding): the
 * user's avatar and name, three rows and the texts of the study figures, passed in by the
 * constructor in parameter order.
 */
public abstract class CommonShareViewBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout statsLayout;
    @NonNull
    public final LargerSizeTextView nameText;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @NonNull
    public final TextView text7;
    @NonNull
    public final TextView text8;
    @NonNull
    public final LargerSizeTextView durationText;
    @NonNull
    public final TextView text9;
    @NonNull
    public final TextView text10;

    /**
     * Parameters are positional and several share a type, such as the three LinearLayouts and the
     * ten TextViews. A subclass that reorders those arguments still compiles but stores views in
     * the wrong fields.
     */
    public CommonShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatarImage, LinearLayout contentLayout, LinearLayout rootLayout,
            LinearLayout statsLayout, LargerSizeTextView nameText, TextView text1, TextView text2,
            TextView text3, TextView text4, TextView text5, TextView text6, TextView text7,
            TextView text8, LargerSizeTextView durationText, TextView text9, TextView text10) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.statsLayout = statsLayout;
        this.nameText = nameText;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.durationText = durationText;
        this.text9 = text9;
        this.text10 = text10;
    }
}
