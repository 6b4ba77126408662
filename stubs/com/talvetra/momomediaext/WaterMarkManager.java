// Stand-in for the momo media ext watermark manager (com.talvetra.momomediaext; the media SDK is not served): would redraw the user-id and date watermark stickers on a timer; draws none here.
package com.talvetra.momomediaext;

import com.dorviria.mcamera.mask.Sticker;

public class WaterMarkManager {

    public interface WatermarkUpdateCallBack {
        void momoidWatermarkUpdate(Sticker sticker);

        void dateWaterMarkUpdate();
    }

    public final String uid;

    public long intervalMs;

    public volatile WatermarkUpdateCallBack callBack;

    public volatile boolean released;

    public WaterMarkManager(String uid) {
        this.uid = uid;
    }

    /** Sets how often the watermark would be redrawn and who redraws it. */
    public void setWatermarkTimer(long intervalMs, WatermarkUpdateCallBack callBack) {
        this.intervalMs = intervalMs;
        this.callBack = callBack;
    }

    public void release() {
        released = true;
        callBack = null;
    }
}
