/*
 * Gives each feed layout style its item count, corner radius and margin, through constant-specific
 * overrides of the abstract methods below.
 */
package com.pelrotia.zhiqiu.common.entity;

import app.ui.util.ViewUtils;

public enum FeedStyleType {
    BIG {
        @Override
        public int showFeedCount() {
            // BIG forwards every value to DETAIL, so it reports 1 feed, radius 0 and margin 0, and
            // any change to DETAIL also changes BIG.
            return DETAIL.showFeedCount();
        }

        @Override
        public int radius() {
            return DETAIL.radius();
        }

        @Override
        public int margin() {
            return DETAIL.margin();
        }
    },
    SMALL {
        @Override
        public int showFeedCount() {
            return 2;
        }

        @Override
        public int radius() {
            return 9;
        }

        @Override
        public int margin() {
            // Unlike every other value here, this one is not a literal; ViewUtils.dp computes it
            // from 21.0 on each call.
            return ViewUtils.dp(21.0F);
        }
    },
    DETAIL {
        @Override
        public int showFeedCount() {
            return 1;
        }

        @Override
        public int radius() {
            return 0;
        }

        @Override
        public int margin() {
            return 0;
        }
    },

    /**
     * The lone semicolon closes the constant list so that the abstract methods can follow.
     */
    ;

    public abstract int showFeedCount();

    public abstract int radius();

    public abstract int margin();
}
