// Stand-in for the RTC base library's renderer callbacks (com.dorviria.rtcbase, the maker's WebRTC build; not served by any registry): the event interface only.
package com.dorviria.rtcbase;

public class RendererCommon {

    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }
}
