/*
 * Wraps one ItemCommunityBannerData, passed to the constructor and returned unchanged by
 * getBannerData, with no further logic.
 */
package com.pelrotia.zhiqiu.business.home.entity.event;

import com.pelrotia.zhiqiu.business.home.entity.ItemCommunityBannerData;

public class PublishNoteFinishEvent {
    public ItemCommunityBannerData bannerData;

    public PublishNoteFinishEvent(ItemCommunityBannerData bannerData) {
        this.bannerData = bannerData;
    }

    public ItemCommunityBannerData getBannerData() {
        return bannerData;
    }
}
