package module.client.core.databinding;

import android.view.View;

import app.databinding2.AbstractTitleBarBinding;
import com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar;

/**
 * Binding type of activity_phone_login_third_error_help (a help page with only a title bar) as
 * PhoneLoginHelpThirdErrorActivity uses it. The mapper's TitleBarLayoutBinding3 for that layout
 * extends it and finds the title bar by id.
 */
public abstract class ActivityPhoneLoginHelpThirdErrorBinding extends AbstractTitleBarBinding {

    public ActivityPhoneLoginHelpThirdErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount, titleBar);
    }
}
