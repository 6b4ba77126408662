/*
 * Handles the visitor state on the home screen. It fills a container with a bottom bar whose text
 * starts visitor login, and it performs that jump. A user counts as logged out exactly when
 * SessionUtils.getUid2 returns an empty string.
 */
package app.home.misc;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;

import app.common.misc.SessionUtils;
import app.databinding2.SingleTextBinding;
import app.ui.util.ViewUtils;

public class LoginGuideHelper {
    public static final class SingletonHolder {
        public static final LoginGuideHelper INSTANCE = new LoginGuideHelper();
    }

    //游客模式，底部未登陆状态的view
    public void showLoginGuide(FrameLayout contentFrame) {
        // For logged-in users the frame is left untouched.
        if (!isNotLoggedIn()) {
            return;
        }
        contentFrame.removeAllViews();
        View bottomView = ViewUtils.inflate(R.layout.home_tab_not_login_bottom_v2);
        SingleTextBinding bottomBinding = DataBindingUtil.bind(bottomView);
        // The frame has already been cleared at this point, so a missing binding leaves it empty.
        if (bottomBinding == null) {
            return;
        }
        app.ui.util.ViewUtils.setClickListener(bottomBinding.text, view -> goToWelcome());
        contentFrame.addView(bottomView);
    }

    /**
     * 游客模式  跳转至欢迎页面
     *
     * @return true 可以跳转至欢迎页 否则已登录
     */
    public boolean goToWelcome() {
        if (isNotLoggedIn()) {
            // Stored login state is cleared before the welcome page opens.
            ViewUtils.clearLoginState(app.ui.util.ViewUtils.appContext);
            WelcomePageActivity.startVisitorLogin();
            return true;
        }
        return false;
    }

    public boolean isNotLoggedIn() {
        return TextUtils.isEmpty(SessionUtils.getUid2());
    }
}
