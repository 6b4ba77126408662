/*
 * Abstract holder for a banner, its circle indicator and a page text view, which a subclass
 * locates and passes in; the constructor runs the ViewDataBinding setup first, then stores each
 * view in a final field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class BannerBinding extends ViewDataBinding {
    @NonNull
    public final Banner banner;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final TextView pageText;

    public BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, CircleIndicator indicator, TextView pageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.indicator = indicator;
        this.pageText = pageText;
    }
}
