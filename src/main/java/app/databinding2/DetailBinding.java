/*
 * Collects the seventeen views of one layout into final fields so code using the layout reads them
 * directly: four images, two linear layouts, a divider, two spaces and eight text views. The
 * constructor's only work is to forward the component, root and field count to ViewDataBinding and
 * store each argument in the field of the same name. The parameter order is the contract. Several
 * parameters share a type, so a swapped pair such as two TextViews still compiles but wires the
 * wrong view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final ImageView imageFourth;
    @NonNull
    public final LinearLayout layoutFirst;
    @NonNull
    public final LinearLayout layoutSecond;
    @NonNull
    public final View divider;
    @NonNull
    public final Space spaceFirst;
    @NonNull
    public final Space spaceSecond;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textTitle;
    @NonNull
    public final TextView textLabelFirst;
    @NonNull
    public final TextView textLabelSecond;
    @NonNull
    public final TextView textLabelThird;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textCount;
    @NonNull
    public final TextView textStatusFirst;
    @NonNull
    public final TextView textStatusSecond;
    @NonNull
    public final TextView textStatusThird;
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageFirst
        , ImageView imageSecond
        , ImageView imageThird
        , ImageView imageFourth
        , LinearLayout layoutFirst
        , LinearLayout layoutSecond
        , View divider
        , Space spaceFirst
        , Space spaceSecond
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textTitle
        , TextView textLabelFirst
        , TextView textLabelSecond
        , TextView textLabelThird
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textCount
        , TextView textStatusFirst
        , TextView textStatusSecond
        , TextView textStatusThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.divider = divider;
        this.spaceFirst = spaceFirst;
        this.spaceSecond = spaceSecond;
        this.textTitle = textTitle;
        this.textLabelFirst = textLabelFirst;
        this.textLabelSecond = textLabelSecond;
        this.textLabelThird = textLabelThird;
        this.textCount = textCount;
        this.textStatusFirst = textStatusFirst;
        this.textStatusSecond = textStatusSecond;
        this.textStatusThird = textStatusThird;
    }
}
