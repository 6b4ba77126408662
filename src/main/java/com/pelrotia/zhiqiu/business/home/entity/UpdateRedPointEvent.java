/*
 * Event object naming one HomeTabType for a red-point update; the field stays public and
 * reassignable.
 */
package com.pelrotia.zhiqiu.business.home.entity;

public class UpdateRedPointEvent {
    public HomeTabType homeTabType;

    public UpdateRedPointEvent(HomeTabType homeTabType) {
        this.homeTabType = homeTabType;
    }

    public HomeTabType getHomeTabType() {
        return homeTabType;
    }
}
