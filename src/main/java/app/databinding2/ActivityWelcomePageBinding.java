package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by SettingsItemBinding, passed in by its constructor in slot order.
 */
public abstract class ActivityWelcomePageBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView2;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView3;

    public ActivityWelcomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , ImageView imageView
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , ImageView imageView5
        , LinearLayout linearLayout
        , LinearLayout linearLayout2
        , LinearLayout linearLayout3
        , ProgressBar progressBar
        , LargerSizeTextView largerSizeTextView
        , LargerSizeTextView largerSizeTextView2
        , TextView textView
        , LargerSizeTextView largerSizeTextView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.progressBar = progressBar;
        this.largerSizeTextView = largerSizeTextView;
        this.largerSizeTextView2 = largerSizeTextView2;
        this.textView = textView;
        this.largerSizeTextView3 = largerSizeTextView3;
    }
}
