/*
 * Holds the views of a cropping layout: a UCropView, a frame container, two relative layouts and
 * two text views. It adds no binding logic of its own. The constructor passes the component, root
 * and field count to ViewDataBinding and keeps each view in a final field for callers to use.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.UCropView;

public abstract class CropBinding extends ViewDataBinding {
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final RelativeLayout layoutFirst;
    @NonNull
    public final UCropView cropView;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final RelativeLayout layoutSecond;
    public CropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textFirst
        , TextView textSecond
        , RelativeLayout layoutFirst
        , UCropView cropView
        , FrameLayout frameContainer
        , RelativeLayout layoutSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.layoutFirst = layoutFirst;
        this.cropView = cropView;
        this.frameContainer = frameContainer;
        this.layoutSecond = layoutSecond;
    }
}
