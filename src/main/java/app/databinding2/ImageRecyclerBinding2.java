/*
 * Exposes an ImageView and a CommonRecyclerView of one layout as final fields, each set once in
 * the constructor after ViewDataBinding receives the root and local field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

/**
 * Declares no binding variables.
 */
public abstract class ImageRecyclerBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CommonRecyclerView recyclerView;

    public ImageRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, CommonRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
