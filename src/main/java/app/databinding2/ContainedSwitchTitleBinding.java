/*
 * Gives typed access to a layout built from two included image-and-two-text bindings, a switch and
 * a title bar. The constructor stores each view once in a final field and ties both included
 * bindings to this parent.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ContainedSwitchTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageTwoTextBinding includedFirst;
    @NonNull
    public final ImageTwoTextBinding includedSecond;
    @NonNull
    public final SwitchCompat switchToggle;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar;
    public ContainedSwitchTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageTwoTextBinding includedFirst
        , ImageTwoTextBinding includedSecond
        , SwitchCompat switchToggle
        , com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedFirst = includedFirst;
        // Each include has to be linked; leaving out one call would leave that include scheduling
        // its rebinds apart from this parent.
        setContainedBinding(this.includedFirst);
        this.includedSecond = includedSecond;
        setContainedBinding(this.includedSecond);
        this.switchToggle = switchToggle;
        this.titleBar = titleBar;
    }
}
