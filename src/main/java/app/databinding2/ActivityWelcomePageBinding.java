/*
 * Abstract base that holds fourteen views of a welcome and login layout as final fields. A
 * subclass finds the views and passes them to the constructor in slot order. This class only
 * stores them and leaves the binding methods to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

/**
 * Views of the layout bound by SettingsItemBinding, passed in by its constructor in slot order.
 */
public abstract class ActivityWelcomePageBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox agreementCheckBox;
    @NonNull
    public final ImageView splashImage;
    @NonNull
    public final ImageView phoneLoginIcon;
    @NonNull
    public final ImageView qqLoginIcon;
    @NonNull
    public final ImageView wechatLoginIcon;
    @NonNull
    public final ImageView weiboLoginIcon;
    @NonNull
    public final LinearLayout loginContentLayout;
    @NonNull
    public final LinearLayout loginPanel;
    @NonNull
    public final LinearLayout newUserLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final LargerSizeTextView phoneLoginText;
    @NonNull
    public final LargerSizeTextView skipText;
    @NonNull
    public final TextView agreementText;
    @NonNull
    public final LargerSizeTextView wechatLoginText;

    /**
     * The parameter order is the contract with the subclass: swapping two views of the same type
     * still compiles but binds the wrong view.
     */
    public ActivityWelcomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox agreementCheckBox
        , ImageView splashImage
        , ImageView phoneLoginIcon
        , ImageView qqLoginIcon
        , ImageView wechatLoginIcon
        , ImageView weiboLoginIcon
        , LinearLayout loginContentLayout
        , LinearLayout loginPanel
        , LinearLayout newUserLayout
        , ProgressBar loadingProgress
        , LargerSizeTextView phoneLoginText
        , LargerSizeTextView skipText
        , TextView agreementText
        , LargerSizeTextView wechatLoginText) {
        // _localFieldCount is how many observable fields ViewDataBinding tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as passed; the @NonNull marks are not checked at run time.
        this.agreementCheckBox = agreementCheckBox;
        this.splashImage = splashImage;
        this.phoneLoginIcon = phoneLoginIcon;
        this.qqLoginIcon = qqLoginIcon;
        this.wechatLoginIcon = wechatLoginIcon;
        this.weiboLoginIcon = weiboLoginIcon;
        this.loginContentLayout = loginContentLayout;
        this.loginPanel = loginPanel;
        this.newUserLayout = newUserLayout;
        this.loadingProgress = loadingProgress;
        this.phoneLoginText = phoneLoginText;
        this.skipText = skipText;
        this.agreementText = agreementText;
        this.wechatLoginText = wechatLoginText;
    }
}
