/*
 * Empty-state variants for a community tab, each carrying a title, a tip and an action label plus
 * the action run when the user taps it. NONE has empty texts and does nothing, OPEN_LOCATION opens
 * the system location settings and TO_CREATE opens community creation. The texts are resolved from
 * string resources when the enum class is first loaded, so later resource changes do not reach
 * them.
 */
package com.pelrotia.zhiqiu.business.community.entity;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityCreateActivity;

import app.ui.util.ViewUtils;

public enum CommunityTabEmptyType {

    NONE("", "", "") {
        @Override
        public void launch() {
            // do nothing
        }
    },
    OPEN_LOCATION(ViewUtils.getStringRes(R.string.txt_open_gps), ViewUtils.getStringRes(R.string.txt_location_prohibit), ViewUtils.getStringRes(R.string.txt_open_gps_jump)) {
        @Override
        public void launch() {
            // Returns quietly when there is no current activity or it is finishing, since starting
            // settings from it would have no host.
            FragmentActivity activity = ViewUtils.currentActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Started for a result with this request code, so the result comes back to whichever
            // activity was current.
            activity.startActivityForResult(intent, 4132);
        }
    },
    TO_CREATE("", ViewUtils.getStringRes(R.string.txt_same_city_no_community), ViewUtils.getStringRes(R.string.txt_to_create)) {
        @Override
        public void launch() {
            CommunityCreateActivity.launch();
        }
    },
    ;

    /**
     * Fixed per constant at enum initialisation; NONE leaves all three empty.
     */
    public String titleTip, tipText, actionText;

    CommunityTabEmptyType(String titleTip, String tipText, String actionText) {
        this.titleTip = titleTip;
        this.tipText = tipText;
        this.actionText = actionText;
    }

    public abstract void launch();

}
