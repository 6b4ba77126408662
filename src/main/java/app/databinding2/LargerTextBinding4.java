/*
 * An abstract binding holding a single larger-size text view supplied by a subclass constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class LargerTextBinding4 extends ViewDataBinding {
    @NonNull
    public final LargerSizeTextView largerText;

    /**
     * The first three arguments go straight to ViewDataBinding, and the text view is stored as
     * given.
     */
    public LargerTextBinding4(Object _bindingComponent, View _root, int _localFieldCount, LargerSizeTextView largerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.largerText = largerText;
    }
}
