/*
 * Tip that, the first time it is shown, slides 80dp up with a bounce over one second, using a
 * default key when none is given.
 */
package com.pelrotia.zhiqiu.widget.tips;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.util.ViewUtils;

public class MediaSelectTip extends BaseTipLayout {

    public MediaSelectTip(@NonNull Context context) {
        super(context);
    }

    public MediaSelectTip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaSelectTip(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public long getDuration() {
        return 1000L;
    }

    @Override
    public Animator[] createAnimators() {
        // Animates from its laid-out position (0) to 80dp above it, since a negative translationY
        // moves the view up.
        return new Animator[]{
                ObjectAnimator.ofFloat(MediaSelectTip.this, "translationY", 0, -ViewUtils.dpToPx(80f))
        };
    }

    @Override
    public String getTipKey(String key) {
        // A null or empty key falls back to the fixed default key. Any other key is used
        // unchanged, so callers passing the same key share one shown flag.
        return TextUtils.isEmpty(key) ? "key_tip_p_log_after_media_select" : key;
    }
}
