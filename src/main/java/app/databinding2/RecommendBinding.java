/*
 * Abstract holder for a layout with two images, a LinearLayout, a CommonRecyclerView, a title and
 * a LargerSizeTextView description, each kept in a final field. The constructor runs the
 * ViewDataBinding setup first, so the root and local field count are handled before the views are
 * stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class RecommendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LargerSizeTextView descriptionText;

    /**
     * leftImage and rightImage share a type, so swapping them at the call site compiles but
     * exchanges the two fields.
     */
    public RecommendBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, ImageView rightImage, LinearLayout linearLayout, CommonRecyclerView recyclerView, TextView titleText, LargerSizeTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }
}
