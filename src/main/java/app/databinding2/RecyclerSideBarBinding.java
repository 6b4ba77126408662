/*
 * Holds a CommonRecyclerView, a WaveSideBarView and a title bar from one layout as final fields.
 * The constructor only sets up ViewDataBinding and stores the three views, each once; it creates
 * no listener or link between them.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class RecyclerSideBarBinding extends ViewDataBinding {
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.slidebar.WaveSideBarView waveSideBar;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    public RecyclerSideBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CommonRecyclerView recyclerView
        , com.pelrotia.zhiqiu.common.ui.widget.slidebar.WaveSideBarView waveSideBar
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.waveSideBar = waveSideBar;
        this.titleBar = titleBar;
    }
}
