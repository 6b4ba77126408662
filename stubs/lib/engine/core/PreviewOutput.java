// Stand-in for the momo media engine (lib.engine, scrambled; the media SDK is not served): the preview output of the pipeline; without a GPU it only keeps its size.
package lib.engine.core;

public class PreviewOutput {
    public int width;
    public int height;

    public void changeSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
