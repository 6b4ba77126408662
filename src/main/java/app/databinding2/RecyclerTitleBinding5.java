/*
 * Holds a list and a title bar as final public fields that a subclass fills once through the
 * constructor after mapping the layout's slots. This class casts nothing and reads neither field.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Views of the layout bound by RecyclerTitleBinding6, passed in by its constructor in slot order.
 */
public abstract class RecyclerTitleBinding5 extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;

    /**
     * Both views are stored as given, with no check of their own.
     */
    public RecyclerTitleBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
