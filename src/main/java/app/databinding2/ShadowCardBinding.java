/*
 * Abstract holder for a card made of an icon, a FrameLayout, a ShadowLayout and a label, each
 * stored in a final field. The constructor calls the ViewDataBinding constructor first, so the
 * root and local field count are set up before the views are kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;

public abstract class ShadowCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ShadowLayout shadowLayout;
    @NonNull
    public final TextView labelText;

    public ShadowCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, FrameLayout frameLayout, ShadowLayout shadowLayout, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.frameLayout = frameLayout;
        this.shadowLayout = shadowLayout;
        this.labelText = labelText;
    }
}
