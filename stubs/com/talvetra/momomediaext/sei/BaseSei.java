// Stand-in for Momo live SDK (not served by Maven Central): SEI (in-stream side information) payload.
package com.talvetra.momomediaext.sei;

import java.util.ArrayList;
import java.util.List;

public class BaseSei {

    /** Header of the SEI payload. */
    public static class SeiInfo {
        public String mid;
        public int ctyp;
        public long ctime;

        public void setCtyp(int ctyp) {
            this.ctyp = ctyp;
        }

        public void setCtime(long ctime) {
            this.ctime = ctime;
        }
    }

    /** Layout and state of one member inside the payload. */
    public static class SeiBean {
        public String id;
        public int mu;
        public int ol;
        public float vo;
        public float x;
        public float y;
        public float w;
        public float h;

        public void setId(String id) {
            this.id = id;
        }

        public void setMu(int mu) {
            this.mu = mu;
        }

        public void setOl(int ol) {
            this.ol = ol;
        }

        public void setVo(float vo) {
            this.vo = vo;
        }

        public void setW(float w) {
            this.w = w;
        }

        public void setH(float h) {
            this.h = h;
        }
    }

    public SeiInfo info = new SeiInfo();
    public List<SeiBean> conf = new ArrayList<>();

    public SeiInfo getInfo() {
        return info;
    }
}
