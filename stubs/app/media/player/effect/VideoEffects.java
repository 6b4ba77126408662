// Stand-in for the media SDK's video effects of an edit (Momo media SDK, not served by Maven Central): the cuts of the timeline and their time scales.
package app.media.player.effect;

import java.util.List;

import app.media.timeline.TimeRangeScale;
import app.media.timeline.VideoCut;

public class VideoEffects {

    private List<VideoCut> videoCuts;

    private List<TimeRangeScale> timeRangeScales;

    public List<VideoCut> getVideoCuts() {
        return videoCuts;
    }

    public void setVideoCuts(List<VideoCut> videoCuts) {
        this.videoCuts = videoCuts;
    }

    public List<TimeRangeScale> getTimeRangeScales() {
        return timeRangeScales;
    }

    public void setTimeRangeScales(List<TimeRangeScale> timeRangeScales) {
        this.timeRangeScales = timeRangeScales;
    }
}
