/*
 * Holds an image, two frames, two TextViews and a LargerSizeTextView from one layout, each
 * assigned once after ViewDataBinding receives the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Defines no variables or rebind logic.
 */
public abstract class FrameTextBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final LargerSizeTextView largeText;

    @NonNull
    public final TextView textView2;

    /**
     * leftFrame and rightFrame, like textView1 and textView2, have the same type, so swapping them
     * in a call compiles and silently exchanges the fields.
     */
    public FrameTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, FrameLayout leftFrame, FrameLayout rightFrame, TextView textView1, LargerSizeTextView largeText, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.textView1 = textView1;
        this.largeText = largeText;
        this.textView2 = textView2;
    }
}
