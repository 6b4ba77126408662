/*
 * Serializable banner item that pairs a follow filter type with either a full community entity or
 * only an id, plus a selection flag; Lombok @Data generates the accessors that clone uses.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import lombok.Data;

import java.io.Serializable;

@Data
public class ItemCommunityBannerData implements Serializable {
    public String id;
    public FollowFilterType filterType;
    public ItemCommunityDataEntity itemCommunity;
    public boolean selected;

    public ItemCommunityBannerData(FollowFilterType filterType, ItemCommunityDataEntity itemCommunity) {
        this.filterType = filterType;
        this.itemCommunity = itemCommunity;
        // The id is taken from the entity, so a null itemCommunity throws here.
        this.id = itemCommunity.getId();
    }

    public ItemCommunityBannerData(FollowFilterType filterType, String id) {
        this.filterType = filterType;
        this.id = id;
    }

    /**
     * Copies the argument, not this object; the copy shares the same itemCommunity reference and
     * has its id re-read from that entity.
     */
    public ItemCommunityBannerData clone(ItemCommunityBannerData target) {
        ItemCommunityBannerData data = null;
        if (target.getItemCommunity() != null) {
            data = new ItemCommunityBannerData(target.filterType, target.itemCommunity);
        } else {
            data = new ItemCommunityBannerData(target.filterType, target.id);
        }
        // Neither constructor sets selected, so it is copied explicitly.
        data.setSelected(target.isSelected());
        return data;
    }
}
