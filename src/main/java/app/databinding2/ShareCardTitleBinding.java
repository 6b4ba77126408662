/*
 * Base binding for a layout built around one ProfileShareCardTitleView. The subclass that maps the
 * layout passes that view in, and the constructor stores it after ViewDataBinding is set up.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.widget.ProfileShareCardTitleView;

public abstract class ShareCardTitleBinding extends ViewDataBinding {

    @NonNull
    public final ProfileShareCardTitleView titleView;

    public ShareCardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProfileShareCardTitleView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }

}
