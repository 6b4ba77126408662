// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the camera, preview, encode and blur sizes of a live pipeline.
package lib.engine.pipeline.params;

public class CodecParams {
    public int cameraWidth = 1280;
    public int cameraHeight = 720;
    public int sourceWidth = 1280;
    public int sourceHeight = 720;
    public int previewWidth = 720;
    public int previewHeight = 1280;
    public int encodeWidth = 720;
    public int encodeHeight = 1280;
    public int blurWidth = 180;
    public int blurHeight = 320;
}
