/*
 * Enter transitions for a newly started activity: each applies its own incoming animation while
 * the outgoing screen uses anim_stay, and get picks a constant by ordinal.
 */
package app.transition.anim;

import android.app.Activity;

import com.pelrotia.zhiqiu.common.R;

/**
 * 进入动画
 *
 */
@SuppressWarnings({"unused", "SpellCheckingInspection"})
public enum EnterAnimation {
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
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.anim_stay);
        }
    },

    /**
     * 淡入淡出
     */
    FADE_IN {
        @Override
        public void anim(Activity activity) {
            activity.overridePendingTransition(R.anim.fade_in, R.anim.anim_stay);
        }
    },

    /**
     * 底部进入
     */
    BOTTOM_IN {
        @Override
        public void anim(Activity activity) {
            activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.anim_stay);
        }
    };

    // Matches by ordinal, so 0 is NONE, 1 DEFAULT, 2 FADE_IN and 3 BOTTOM_IN; any other value,
    // such as -1 or 4, gives DEFAULT. Reordering the constants changes this mapping.
    public static EnterAnimation get(int type) {
        for (EnterAnimation animation : EnterAnimation.values()) {
            if(animation.ordinal() == type){
                return animation;
            }
        }
        return DEFAULT;
    }

    // Implementations call overridePendingTransition, which takes effect only when called right
    // after startActivity or finish.
    public abstract void anim(Activity activity);
}
