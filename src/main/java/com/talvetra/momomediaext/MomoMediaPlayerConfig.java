/*
 * Stores the player cache time passed to setCacheTime in the public mCatchTimeMs field.
 */
package com.talvetra.momomediaext;

public class MomoMediaPlayerConfig {

    public int mCatchTimeMs;

    public void setCacheTime(int time) {
        this.mCatchTimeMs = time;
    }

    public boolean enableHardwareDecode(boolean enable) {
        return true;
    }
}
