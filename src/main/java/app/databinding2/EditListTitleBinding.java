/*
 * Holds the views of a layout that combines an edit text, a CommonRecyclerView and a title bar. It
 * keeps no state beyond those three final references, each assigned once in the constructor after
 * the ViewDataBinding superclass is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

public abstract class EditListTitleBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final CommonRecyclerView recyclerView;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    public EditListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , CommonRecyclerView recyclerView
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }
}
