/*
 * Names the places where a page can be shown; get maps a string to the constant with exactly that
 * name.
 */
package app.page.tracking.event;

import android.text.TextUtils;

public enum PagePosition {
    other,
    discovery,
    notify, //提醒
    personal,
    personalFrame,
    im, //聊天
    follow, //关注
    label,
    topic,
    friendRecommend,
    communityRec,
    community;

    /**
     * The match is case-sensitive and null-safe: "im" gives im, while "IM", null or an unknown
     * name gives other.
     */
    public static PagePosition get(String position) {
        PagePosition[] values = values();
        for (PagePosition value : values) {
            if (TextUtils.equals(position, value.name())) {
                return value;
            }
        }
        return other;
    }
}
