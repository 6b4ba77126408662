/*
 * Picks the text, text color and background for a join button from a community entity's join
 * status. It tests joinable first, then under review, then at risk, and falls back to empty text.
 * Because of that order, a status matching several predicates gets the first matching style.
 */
package app.detail.fragment;

import androidx.annotation.ColorRes;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import app.common.util.AppUtils;
import app.ui.util.ViewUtils;

public class JoinButtonStyle {

    public int status;

    public String text;

    @ColorRes
    public int textColorRes;

    @ColorRes
    public int backgroundRes;


    public JoinButtonStyle(int status, String text, int textColorRes, int backgroundRes) {
        this.status = status;
        this.text = text;
        this.textColorRes = textColorRes;
        this.backgroundRes = backgroundRes;
    }

    public static JoinButtonStyle fromEntity(ItemCommunityDataEntity entity) {
        int status = entity.getJoinStatus();
        String text;
        if (ViewUtils.isJoinable(status)) {
            // Among joinable statuses, 5 selects its own string; any other joinable status picks a
            // string by whether the entity is private.
            text = AppUtils.getString(entity.getJoinStatus() == 5 ? 2131886139 : (entity.isPrivate() ? 2131886950 : 2131886193));
            return new JoinButtonStyle(status, text, R.color.black, 2131231282);
        } else if (ViewUtils.isUnderReview(status)) {
            text = AppUtils.getString(2131886712);
            return new JoinButtonStyle(status, text, R.color.color_150, 2131231308);
        } else if (ViewUtils.isAtRisk(status)) {
            text = AppUtils.getString(2131886943);
            return new JoinButtonStyle(status, text, R.color.black, 2131231282);
        }
        // No predicate matched: the text stays empty and the under-review color and background are
        // reused.
        return new JoinButtonStyle(status, "", R.color.color_150, 2131231308);
    }

}
