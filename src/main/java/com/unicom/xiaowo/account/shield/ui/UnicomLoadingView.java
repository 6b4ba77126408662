/*
 * ImageView used as a loading indicator. Each constructor loads the unicom_anim_loading animation
 * with a linear interpolator. startAnimation and stopAnimation post LoadingShowTask or
 * LoadingHideTask to a main-thread Handler, so either can be called from any thread while the view
 * itself is changed only on the UI thread.
 */
package com.unicom.xiaowo.account.shield.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.unicom.xiaowo.account.shield.res.ResourceUtil;

/**
 * 重写loadingView控件
 */
public class UnicomLoadingView extends ImageView {


    public Animation mAnimation = null;
    public LinearInterpolator mLinearInterpolator = null;

    /**
     * The Handler is bound to the main looper at construction, so posted tasks run on the UI
     * thread whatever thread posts them.
     */
    public Handler uiHandler = new Handler(Looper.getMainLooper());

    public UnicomLoadingView(Context context) {
        super(context);
        initView(context);
    }

    public UnicomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UnicomLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // All three constructors end here, so mAnimation is set before any show task can use it;
        // the linear interpolator keeps the animation's rate constant.
        mAnimation = AnimationUtils.loadAnimation(context, ResourceUtil.getAnimId(context, "unicom_anim_loading"));
        mLinearInterpolator = new LinearInterpolator();
        mAnimation.setInterpolator(mLinearInterpolator);
    }

    public void startAnimation() {
        try {
            // Exceptions from posting are swallowed, so a failed post leaves the view as it was.
            uiHandler.post(new LoadingShowTask(this));
        } catch (Exception e) {

        }
    }

    public void stopAnimation() {
        try {
            uiHandler.post(new LoadingHideTask(this));
        } catch (Exception e) {

        }
    }

}
