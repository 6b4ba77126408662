package app.media.timeline;

import java.io.Serializable;

/**
 * One piece of a source video on the edit timeline: the file, its start and end in milliseconds,
 * and the horizontal centre (percent) of the picture when it is cropped.
 */
public class VideoCut implements Serializable {

    private String media;

    private long start;

    private long end;

    private float centerx = 50f;

    public VideoCut() {
    }

    public VideoCut(String media, long start, long end) {
        this.media = media;
        this.start = start;
        this.end = end;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public long getDuration() {
        return Math.max(0, end - start);
    }

    public float getCenterx() {
        return centerx;
    }

    public void setCenterx(float centerx) {
        this.centerx = centerx;
    }

    @Override
    public String toString() {
        return "VideoCut{" + media + ", " + start + "-" + end + "}";
    }
}
