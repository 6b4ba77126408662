/*
 * Countdown that rewrites the welcome page's skip label on every tick with the whole seconds left.
 * It holds the activity to reach its binding and does nothing when the time runs out.
 */
package app.login.action;

import android.os.CountDownTimer;

import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;

import app.ui.util.ViewUtils;
import app.databinding2.ActivityWelcomePageBinding;

public class WelcomeCountDownTimer extends CountDownTimer {
    public final WelcomePageActivity activity;

    public WelcomeCountDownTimer(WelcomePageActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates. For example, 2500 ms gives 2 and 800 ms gives 0, which
        // Math.max then raises to 1, so the label never shows zero.
        long second = millisUntilFinished / 1000;
        ((ActivityWelcomePageBinding) WelcomePageActivity.bindingOf(activity)).skipText.setText(ViewUtils.getString(2131887202, Math.max(second, 1)));
    }

    @Override
    public void onFinish() {

    }
}
