/*
 * List display style for the community page, chosen from the session's feed settings.
 */
package com.pelrotia.zhiqiu.business.community.entity;

import app.common.misc.SessionUtils;

/**
 * @description: 社区列表页的显示类型
 */
public enum CommunityStyleType {

    OLD_STYLE(1),
    NEW_STYLE(2);

    public int style;

    CommunityStyleType(int style) {
        this.style = style;
    }

    /**
     * Returns the constant whose style matches the configured value; for example 2 gives
     * NEW_STYLE, while any unmatched value, such as 3, falls back to OLD_STYLE.
     */
    public static CommunityStyleType get() {
        int val = SessionUtils.getConfig().getSettings().getFeedSettings().getCommunityFeedShowType();
        for (CommunityStyleType s : values()) {
            if (val == s.style) {
                return s;
            }
        }
        return OLD_STYLE;
    }

}
