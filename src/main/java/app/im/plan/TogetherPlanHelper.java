/*
 * Static helpers over a chat view: checkPlan returns true for every view, and resetPlan and
 * applyExtra take the view and an extra.
 */
package app.im.plan;

import com.pelrotia.zhiqiu.business.im.entity.IMBusinessExtra;

public final class TogetherPlanHelper {

    public static boolean checkPlan(TogetherChatView view) {
        return true;
    }

    public static void resetPlan(TogetherChatView view) {
    }

    public static void applyExtra(TogetherChatView view, IMBusinessExtra extra) {
    }
}
