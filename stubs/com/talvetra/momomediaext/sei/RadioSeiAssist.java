// Stand-in for Momo live SDK (not served by Maven Central): builds the SEI payload of a voice/video room.
package com.talvetra.momomediaext.sei;

public class RadioSeiAssist extends BaseSei {

    public void setMid(String mid) {
        info.mid = mid;
    }

    /** The local member's entry of the payload, created on first use. */
    public SeiBean obtainConfBean() {
        if (conf.isEmpty()) {
            conf.add(new SeiBean());
        }
        return conf.get(0);
    }
}
