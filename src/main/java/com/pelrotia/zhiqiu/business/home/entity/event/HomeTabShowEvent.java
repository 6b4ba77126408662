/*
 * Carries only a boolean show flag and has no behavior.
 */
package com.pelrotia.zhiqiu.business.home.entity.event;

public class HomeTabShowEvent {
    public boolean show;

    public HomeTabShowEvent(boolean show) {
        this.show = show;
    }
}
