/*
 * Carries only a share id for PROFILE_FEED_SHARE. getId() and getShareId() return the same field,
 * which that constant places in its moodFeed link.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

public class ShareFeedsData extends ShareDataEntity {

    /**
     * 分享ID
     */
    public String shareId;

    public ShareFeedsData(FragmentActivity fragmentActivity) {
        super(fragmentActivity, ShareDataType.PROFILE_FEED_SHARE);
    }

    @Override
    public String getId() {
        return shareId;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

}
