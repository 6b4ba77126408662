/*
 * Wraps one ItemCommonFeedEntity for the FEED share type, whose methods cast their argument to
 * this class. getId() returns the feed id, or an empty string when no entity is set.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

public class ShareItemFeedData extends ShareDataEntity {

    public ItemCommonFeedEntity itemFeedData;

    public ShareItemFeedData(FragmentActivity fragmentActivity) {
        super(fragmentActivity, ShareDataType.FEED);
    }

    @Override
    public String getId() {
        return itemFeedData == null ? "" : itemFeedData.getFeedId();
    }

    public ItemCommonFeedEntity getItemFeedData() {
        return itemFeedData;
    }

    public void setItemFeedData(ItemCommonFeedEntity itemFeedData) {
        this.itemFeedData = itemFeedData;
    }

}
