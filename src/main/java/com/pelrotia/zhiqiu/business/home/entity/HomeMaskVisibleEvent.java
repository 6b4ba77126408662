/*
 * Carries one visibility flag, which is set in the constructor and read through isVisible().
 */
package com.pelrotia.zhiqiu.business.home.entity;

public class HomeMaskVisibleEvent {
    public boolean visible;

    public HomeMaskVisibleEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

}
