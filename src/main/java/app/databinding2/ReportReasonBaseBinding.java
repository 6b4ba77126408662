/*
 * Stores the views of a report form as final public fields set once in the constructor: a text
 * box, three images, two text views, a title bar and one nested binding. The nested binding is
 * linked back to this one, so its rebind requests go through this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Views of the layout bound by ReportReasonBinding, passed in by its constructor in slot order.
 */
public abstract class ReportReasonBaseBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    /**
     * This is a child binding, not a view, and its views are reached through its own fields.
     */
    @NonNull
    public final ImageTextPairBinding reasonBinding;
    @NonNull
    public final TextView textView;
    @NonNull
    public final LargerSizeTextView largerSizeTextView;
    @NonNull
    public final TitleBar titleBar;

    public ReportReasonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , ImageView imageView
        , ImageView imageView2
        , ImageView imageView3
        , ImageTextPairBinding reasonBinding
        , TextView textView
        , LargerSizeTextView largerSizeTextView
        , TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.reasonBinding = reasonBinding;
        // Registers this binding as the container of reasonBinding, so rebind requests from it are
        // forwarded here instead of being scheduled alone.
        setContainedBinding(this.reasonBinding);
        this.textView = textView;
        this.largerSizeTextView = largerSizeTextView;
        this.titleBar = titleBar;
    }
}
