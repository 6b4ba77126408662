/*
 * Holds one page of recommended users as parsed from a response: a flag for remaining pages, the
 * offset for the next request, and the user items. Each item extends SimpleUserInfo with a list of
 * media entries, and each media entry extends ItemCommonFeedEntity.ItemMedia with the id of the
 * feed it belongs to. RecommendUserPresenter reads nextStart to ask for the following page and
 * turns each list element into one row.
 */
package com.pelrotia.zhiqiu.business.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class RecommendUserEntity implements Serializable {

    public boolean isRemain;
    /**
     * Offset sent by the server; the presenter stores it and sends it back as the offset of the
     * next load-more request.
     */
    public int nextStart;
    public List<RecommendUserItem> list;

    public boolean isRemain() {
        return isRemain;
    }

    public void setRemain(boolean remain) {
        isRemain = remain;
    }

    public int getNextStart() {
        return nextStart;
    }

    public void setNextStart(int nextStart) {
        this.nextStart = nextStart;
    }

    public List<RecommendUserItem> getList() {
        return list;
    }

    public void setList(List<RecommendUserItem> list) {
        this.list = list;
    }

    @EqualsAndHashCode(callSuper = true)
    @ToString
    public static class RecommendUserItem extends SimpleUserInfo {
        public List<ItemMediaWithFeedId> images;

        public List<ItemMediaWithFeedId> getImages() {
            return images;
        }

        public void setImages(List<ItemMediaWithFeedId> images) {
            this.images = images;
        }

        @EqualsAndHashCode(callSuper = true)
        @ToString
        public static class ItemMediaWithFeedId extends ItemCommonFeedEntity.ItemMedia {
            /**
             * Gson fills this field from the lowercase JSON key feedid.
             */
            @SerializedName("feedid")
            public String feedId;

            public String getFeedId() {
                return feedId;
            }

            public void setFeedId(String feedId) {
                this.feedId = feedId;
            }
        }

    }
}
