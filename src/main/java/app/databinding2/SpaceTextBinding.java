/*
 * Base binding for a Space and a larger-size text view. A subclass maps the layout and passes both
 * in. The constructor keeps them as public final fields once ViewDataBinding is set up with the
 * root.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class SpaceTextBinding extends ViewDataBinding {

    @NonNull
    public final Space spacer;

    @NonNull
    public final LargerSizeTextView largeText;

    public SpaceTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Space spacer, LargerSizeTextView largeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacer = spacer;
        this.largeText = largeText;
    }

}
