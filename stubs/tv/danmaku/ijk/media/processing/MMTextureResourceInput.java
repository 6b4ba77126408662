// Stand-in for the ijk media streamer's texture input base (tv.danmaku.ijk.media.processing; the streamer SDK is not served): a graph node that draws one frame on request.
package tv.danmaku.ijk.media.processing;

public abstract class MMTextureResourceInput extends q.a.a.g.b {

    public abstract void drawFrame();
}
