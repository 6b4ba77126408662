/*
 * Groups the listener interfaces for errors, record state and info events from an RtcCore, plus
 * the LinkType enum with four constants.
 */
package app.link;

import player.control.rtc.RtcCore;

public interface RecordCallbacks {

    enum LinkType {
        AGORALINK,
        WEILALINK,
        TXLINK,
        MOMORTCLINK
    }

    interface ErrorListener {
        void onError(int what, int extra, RtcCore rtcCore);

        void onConnectError(int what, int extra, RtcCore rtcCore);
    }

    interface RecordListener {
        void onRecordPrepared(RtcCore rtcCore);

        void onRecordStop(RtcCore rtcCore);
    }

    interface InfoListener {
        void onInfo(int what, int extra, RtcCore rtcCore);
    }
}
