/*
 * Holds one boolean visible flag, readable as a field or through isVisible.
 */
package com.pelrotia.zhiqiu.business.home.entity.event;

public class PaperBallMessageTipEvent {
    public boolean visible;

    public PaperBallMessageTipEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
