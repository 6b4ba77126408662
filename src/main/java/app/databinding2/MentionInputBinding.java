/*
 * Abstract holder for an input layout built around a MentionEditText, with an image view, a frame
 * and two LargerSizeTextView labels kept in final fields. The base ViewDataBinding constructor
 * takes the root and local field count before the views are stored.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText;

public abstract class MentionInputBinding extends ViewDataBinding {
    @NonNull
    public final MentionEditText editText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final LargerSizeTextView leftText;
    @NonNull
    public final LargerSizeTextView rightText;

    /**
     * leftText and rightText share a type, so swapping them at a call site compiles but exchanges
     * the fields.
     */
    public MentionInputBinding(Object _bindingComponent, View _root, int _localFieldCount, MentionEditText editText, ImageView imageView, FrameLayout frameLayout, LargerSizeTextView leftText, LargerSizeTextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.leftText = leftText;
        this.rightText = rightText;
    }
}
