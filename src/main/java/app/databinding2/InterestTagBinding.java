/*
 * Holds the seven views of an interest-tag screen as public final fields, so callers reach them
 * without findViewById. The views are a container, a level-one button, a clearable search field, a
 * drag-flow tag list, an options layout, a hint text and a title bar. The class is abstract and
 * has no binding logic: a subclass passes the views in through the constructor and supplies
 * executeBindings and the dirty-flag handling.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InterestTagBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLevelOneButton interestButton;
    @NonNull
    public final com.pelrotia.zhiqiu.widget.ClearEditText searchEdit;
    @NonNull
    public final com.heaven7.android.dragflowlayout.DragFlowLayout tagFlow;
    @NonNull
    public final android.widget.LinearLayout optionsLayout;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;

    public InterestTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLevelOneButton interestButton
        , com.pelrotia.zhiqiu.widget.ClearEditText searchEdit
        , com.heaven7.android.dragflowlayout.DragFlowLayout tagFlow
        , android.widget.LinearLayout optionsLayout
        , android.widget.TextView hintText
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
        ) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it; the views are then stored exactly as passed in.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.interestButton = interestButton;
        this.searchEdit = searchEdit;
        this.tagFlow = tagFlow;
        this.optionsLayout = optionsLayout;
        this.hintText = hintText;
        this.titleBar = titleBar;
    }
}
