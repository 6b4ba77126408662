/*
 * Carries the inputs that FollowFilterType.getApi reads: start goes to HomeFollowPageApi, and id
 * with nextString go to CommunityFeedListApi.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import lombok.Data;

@Data
public class FollowReqParam {
    public int start;
    public String nextString;
    public String id; // 社区id
    public FollowFilterType filterType;

    public FollowReqParam(int start, String nextString, String id, FollowFilterType filterType) {
        this.start = start;
        this.nextString = nextString;
        this.id = id;
        this.filterType = filterType;
    }
}
