package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the layout bound by ItemDiscordChannelBindingImpl, passed in by its constructor in slot order.
 */
public abstract class ItemDiscordChannelBinding extends ViewDataBinding {

    public ItemDiscordChannelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
