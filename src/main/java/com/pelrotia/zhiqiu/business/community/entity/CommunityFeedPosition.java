/*
 * Feed positions on the community tab, each mapped to the page position used for statistics, so
 * every constant must override the abstract method.
 */
package com.pelrotia.zhiqiu.business.community.entity;

import app.page.tracking.event.PagePosition;

/**
 * @description: 社区tab界面，动态显示的位置
 */
public enum  CommunityFeedPosition {

    FOLLOW {
        @Override
        public PagePosition getStatisticsPosition() {
            return PagePosition.follow;
        }
    },
    HOT {
        @Override
        public PagePosition getStatisticsPosition() {
            return PagePosition.communityRec;
        }
    },
    DETAIL {
        @Override
        public PagePosition getStatisticsPosition() {
            return PagePosition.community;
        }
    },
    /**
     * The liked-communities list has no dedicated statistics position and reports as the generic
     * other position.
     */
    LIKE_LIST {
        @Override
        public PagePosition getStatisticsPosition() {
            return PagePosition.other;
        }
    },
    PROFILE {
        @Override
        public PagePosition getStatisticsPosition() {
            return PagePosition.personal;
        }
    }
    ;

    /**
     * Adding a constant without this override does not compile, which keeps every position mapped.
     */
    public abstract PagePosition getStatisticsPosition();

}
