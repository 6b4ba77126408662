package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by TagFlowBinding, passed in by its constructor in slot order.
 */
public abstract class TagFlowBase extends ViewDataBinding {
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final DragFlowLayout dragFlowLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final LargerSizeTextView largerSizeTextView2;
    @NonNull
    public final LargerSizeTextView largerSizeTextView3;

    public TagFlowBase(Object _bindingComponent, View _root, int _localFieldCount
        , LargerSizeTextView largerSizeTextView
        , DragFlowLayout dragFlowLayout
        , ImageView imageView
        , LinearLayout linearLayout
        , TextView textView
        , TextView textView2
        , TextView textView3
        , LargerSizeTextView largerSizeTextView2
        , LargerSizeTextView largerSizeTextView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.largerSizeTextView = largerSizeTextView;
        this.dragFlowLayout = dragFlowLayout;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.largerSizeTextView2 = largerSizeTextView2;
        this.largerSizeTextView3 = largerSizeTextView3;
    }
}
