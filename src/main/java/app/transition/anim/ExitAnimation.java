/*
 * Exit transitions for a finishing activity: each passes 0 as the enter animation, so the revealed
 * screen does not animate, along with its own outgoing animation; get picks one by ordinal.
 */
package app.transition.anim;

import android.app.Activity;

import com.pelrotia.zhiqiu.common.R;

/**
 * 退出动画
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public enum ExitAnimation {
    /**
     * 无动画
     */
    NONE {
        // Leaves the system's default transition in place by not calling
        // overridePendingTransition.
        @Override
        public void anim(Activity activity) {
        }
    },

    /**
     * 默认
     */
    DEFAULT {
        @Override
        public void anim(Activity activity) {
            activity.overridePendingTransition(0, R.anim.push_right_out);
        }
    },

    /**
     * 淡入淡出
     */
    FADE_OUT {
        @Override
        public void anim(Activity activity) {
            activity.overridePendingTransition(0, R.anim.fade_out);
        }
    },

    /**
     * 底部退出
     */
    BOTTOM_OUT {
        @Override
        public void anim(Activity activity) {
            activity.overridePendingTransition(0, R.anim.slide_out_from_bottom);
        }
    };

    // Ordinal lookup: 0 is NONE, 1 DEFAULT, 2 FADE_OUT and 3 BOTTOM_OUT; anything else falls back
    // to DEFAULT.
    public static ExitAnimation get(int type) {
        ExitAnimation[] values = ExitAnimation.values();
        for (ExitAnimation value : values) {
            if (value.ordinal() == type) {
                return value;
            }
        }
        return DEFAULT;
    }

    public abstract void anim(Activity activity);
}
