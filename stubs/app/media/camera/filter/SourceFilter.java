// Stand-in for the media SDK's camera engine's preview output filter (Momo media SDK, not served by Maven Central): keeps its fit settings, draws nothing without a GPU.
package app.media.camera.filter;

/**
 * Output filter of the camera's own preview target; the option and mode say how the camera
 * picture is fitted into it.
 */
public class SourceFilter extends TargetOutputFilter {

    public int sourceOption;
    public int sourceMode;

    public void setSourceOption(int sourceOption) {
        this.sourceOption = sourceOption;
    }

    public void setSourceMode(int sourceMode) {
        this.sourceMode = sourceMode;
    }
}
