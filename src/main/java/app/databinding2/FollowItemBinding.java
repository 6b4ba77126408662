/*
 * Abstract holder for a follow button and a name label; the constructor lets ViewDataBinding take
 * the root and local field count, then stores both views in final fields that never change.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

public abstract class FollowItemBinding extends ViewDataBinding {
    @NonNull
    public final FollowStatusButton followButton;
    @NonNull
    public final LargerSizeTextView nameText;

    public FollowItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FollowStatusButton followButton, LargerSizeTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.nameText = nameText;
    }
}
