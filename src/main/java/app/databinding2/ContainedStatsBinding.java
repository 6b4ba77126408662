/*
 * Holds typed references to one layout's views: an image, an included button card binding and
 * three larger-size text views. Callers reach them directly instead of looking them up by id. A
 * subclass supplies the views through the constructor, and each final field is set once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContainedStatsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ButtonCardBinding includedStats;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFirst;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textSecond;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textThird;
    public ContainedStatsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , ButtonCardBinding includedStats
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textFirst
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textSecond
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView textThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.includedStats = includedStats;
        // Links the included card binding to this one, so a rebind the card requests is routed
        // through this parent instead of being scheduled on its own.
        setContainedBinding(this.includedStats);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
