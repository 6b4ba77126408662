// Stand-in for the ijk media streamer's merge filter (tv.danmaku.ijk.media.processing; the streamer SDK is not served): lays sub-videos over the main picture; without a GPU the main picture passes through.
package tv.danmaku.ijk.media.processing;

import java.util.HashMap;
import java.util.Map;

import q.a.a.g.PlayerListener;

public class GLMergeTextureFilter extends PlayerListener {

    /** Place of each sub-video by view id: x, y, width, height, flags. */
    public final Map<Long, int[]> subVideoPos = new HashMap<>();

    public void setSubVideoPos(long viewID, int x, int y, int w, int h, int flags) {
        subVideoPos.put(viewID, new int[]{x, y, w, h, flags});
    }
}
