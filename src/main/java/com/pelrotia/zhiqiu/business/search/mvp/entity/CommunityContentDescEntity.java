/*
 * Holds one page of community content search results: paging fields that say whether more remain
 * and how to ask for them, plus a list of items, each bundling author, community, media and
 * interaction counts. Lombok @Data supplies accessors for every class here, apart from the
 * hand-written getUserInfo.
 */
package com.pelrotia.zhiqiu.business.search.mvp.entity;

import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommunityContentDescEntity implements Serializable {
    /**
     * Lombok drops the is prefix for boolean fields, so the accessors are isRemain() and
     * setRemain().
     */
    public boolean isRemain;
    public String nextString;
    public String count;
    public List<ItemCommunityContentDescEntity> list;


    @Data
    public static class ItemCommunityContentDescEntity {

        public AddressInfoEntity addressInfo;
        public CommunityInfoBean communityInfo;
        public String feedid;
        public String title;
        public String desc;
        public int likeNum;

        public int markNum;

        public int commentNum ;

        public boolean isLike;
        public boolean isMark;
        public SimpleUserInfo userInfo;
        public int time;
        /**
         * An int here, unlike the boolean isPrivate on CommunityInfoBean, so the two are read
         * differently.
         */
        public int isPrivate;
        public boolean underReview;
        public List<ItemCommonFeedEntity.ItemMedia> images;


        // Never returns null; a missing user yields an empty SimpleUserInfo.
        public SimpleUserInfo getUserInfo() {
            return userInfo==null?new SimpleUserInfo():userInfo;
        }

        @Data
        public static class CommunityInfoBean {
            public String name;
            public String id;
            public String icon;
            public boolean isPrivate;
            public boolean anonymous;
            public boolean circleMaster;
            public int communitySelected ;
            public SimpleUserInfo communityReviewUser;
        }
    }

}
