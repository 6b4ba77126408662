/*
 * Abstract holder for a layout with an icon and four text views, two of them LargerSizeTextView,
 * each stored in a final field once the ViewDataBinding constructor has taken the root and local
 * field count.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class UserInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LargerSizeTextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final TextView tertiaryText;
    @NonNull
    public final LargerSizeTextView trailingText;

    /**
     * primaryText and trailingText share a type, as do secondaryText and tertiaryText, so either
     * pair can be swapped at a call site without a compile error.
     */
    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LargerSizeTextView primaryText, TextView secondaryText, TextView tertiaryText, LargerSizeTextView trailingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.trailingText = trailingText;
    }
}
