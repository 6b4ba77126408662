/*
 * Shows a tip view at most once per key and plays a slide animation supplied by the subclass when
 * it appears. Subclasses give the key, the animators and their duration. showOnce checks a boolean
 * flag in the app config cache, then sets it, so later calls are skipped.
 */
package com.pelrotia.zhiqiu.widget.tips;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;

import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;

public abstract class BaseTipLayout extends FrameLayout {

    public abstract long getDuration();
    public abstract Animator[] createAnimators();
    public abstract String getTipKey(String key);

    public BaseTipLayout(@NonNull Context context) {
        super(context);
    }

    public BaseTipLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTipLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set for each instance after the super constructor returns; it holds the shown-once flags
     * that showOnce reads and writes.
     */
    public AppConfigCache tipStore = SessionUtils.getConfig().getCache();

    public void hide() {
        setVisibility(GONE);
        VdsAgent.onSetViewVisibility(this, GONE);
    }

    /**
     * The flag is written before the animation starts, so a tip later hidden with hide() is never
     * shown again for that key. The visibility check stops a repeat call from restarting the
     * animation.
     */
    public void showOnce(String key) {
        if (tipStore.getBooleanValue(getTipKey(key), false)) return;
        if (getVisibility() == VISIBLE) return;

        setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(this, VISIBLE);
        tipStore.setBooleanValue(getTipKey(key), true);

        // setDuration and setInterpolator on an AnimatorSet apply to each child, so every animator
        // in the sequence runs for getDuration() with a bounce.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(createAnimators());
        animatorSet.setDuration(getDuration());
        animatorSet.setInterpolator(new BounceInterpolator());
        animatorSet.start();

    }

}
