/*
 * Wraps one of three tag targets (a community, a topic or an address) with a display name and a
 * type that opens the matching detail screen. Each constructor sets exactly one target field, and
 * each TagType constant's launch reads only that field. Pairing a type with a different target's
 * constructor therefore hands launch a null.
 */
package com.pelrotia.zhiqiu.common.entity;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ItemTagEntity implements Serializable {

    public TagType tagType;
    public ItemCommunityDataEntity communityInfo;
    public ItemTopicEntity topicInfo;
    public AddressInfoEntity addressInfo;
    public String showName;

    /**
     * showName is copied from the target's name once, here. Later changes to the target's name do
     * not reach it, and a null target throws NullPointerException.
     */
    public ItemTagEntity(TagType tagType, ItemCommunityDataEntity communityInfo) {
        this.tagType = tagType;
        this.communityInfo = communityInfo;
        this.showName = communityInfo.getName();
    }

    public ItemTagEntity(TagType tagType, ItemTopicEntity topicInfo) {
        this.tagType = tagType;
        this.topicInfo = topicInfo;
        this.showName = topicInfo.getName();
    }

    public ItemTagEntity(TagType tagType, AddressInfoEntity addressInfo) {
        this.tagType = tagType;
        this.addressInfo = addressInfo;
        this.showName = addressInfo.getName();
    }

    /**
     * Each constant overrides launch to open its own detail screen and carries a drawable resource
     * id in tagIcon.
     */
    public enum TagType {
        COMMUNITY(R.mipmap.ic_tag_community) {
            @Override
            public void launch(ItemTagEntity item) {
                DetailActivity.startCommunityDetail(item.getCommunityInfo(), null);
            }
        },
        TOPIC(R.mipmap.ic_tag_topic) {
            @Override
            public void launch(ItemTagEntity item) {
                DetailActivity.startTopicDetail(item.getTopicInfo());
            }
        },
        LOCATION(R.mipmap.ic_tag_location) {
            @Override
            public void launch(ItemTagEntity item) {
                DetailActivity.startLocationDetail(item.getAddressInfo());
            }
        };
        public int tagIcon;

        TagType(int tagIcon) {
            this.tagIcon = tagIcon;
        }

        public abstract void launch(ItemTagEntity item);
    }
}
