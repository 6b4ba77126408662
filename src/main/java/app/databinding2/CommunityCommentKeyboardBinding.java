/*
 * Holds typed references to the views of a comment-keyboard layout, so code can use the layout
 * without looking views up by id. A concrete subclass finds the views and passes them to the
 * constructor. The constructor hands the root and field count to ViewDataBinding and assigns each
 * final field once.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootFrameLayout;

import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.widget.CommunityCommentKeyboard;

/**
 * Declares no binding variables or rebind logic of its own; every field is public, final and fixed
 * for the life of the binding.
 */
public abstract class CommunityCommentKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final CommunityCommentKeyboard keyboard;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final KPSwitchRootFrameLayout switchRoot;

    @NonNull
    public final CommonRecyclerView recyclerView;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView textView;

    public CommunityCommentKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount, CommunityCommentKeyboard keyboard, LinearLayout leftLayout, LinearLayout rightLayout, KPSwitchRootFrameLayout switchRoot, CommonRecyclerView recyclerView, Space space, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyboard = keyboard;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.switchRoot = switchRoot;
        this.recyclerView = recyclerView;
        this.space = space;
        this.textView = textView;
    }
}
