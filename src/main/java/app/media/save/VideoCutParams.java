/*
 * Serializable bundle of settings for a video cut: the cut segments, output width and height,
 * tags, a filter, text and image stickers and a sticker bitmap path. Lombok @Data supplies the
 * accessors not written here. The hand-written getters replace a null field with an empty list or
 * a new FilterParam, so their callers never see null.
 */
package app.media.save;

import app.beauty2.FilterParam;
import app.text.style.StickerParam;
import g.n0.b.q.tag.TagBean;
import app.media.timeline.VideoCut;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class VideoCutParams implements Serializable {
    public List<VideoCut> videoCuts;
    public long videoCutWidth;
    public long videoCutHeight;

    public List<TagBean> tagParam;
    public FilterParam filterParam;
    public List<StickerParam> textStickerParams;
    public List<StickerParam> imageStickerParams;
    public String stickerBitmapPath;

    public VideoCutParams(List<VideoCut> videoCuts, long videoCutWidth, long videoCutHeight, List<TagBean> tagParam, FilterParam filterParam, List<StickerParam> textStickerParams, List<StickerParam> imageStickerParams, String stickerBitmapPath) {
        this.videoCuts = videoCuts;
        this.videoCutWidth = videoCutWidth;
        this.videoCutHeight = videoCutHeight;
        this.tagParam = tagParam;
        this.filterParam = filterParam;
        this.textStickerParams = textStickerParams;
        this.imageStickerParams = imageStickerParams;
        this.stickerBitmapPath = stickerBitmapPath;
    }

    public VideoCutParams() {
    }

    /**
     * Width over height as a float, so 1080x1920 gives 0.5625; a height of 0 yields Infinity, or
     * NaN when the width is also 0.
     */
    public float getRatio() {
        return videoCutWidth * 1.0f / videoCutHeight;
    }

    /**
     * The created list is stored in the field, so later reads, equals and serialization see it
     * instead of null.
     */
    public List<TagBean> getTagParam() {
        if (tagParam == null) {
            tagParam = new ArrayList<>();
        }
        return tagParam;
    }

    public FilterParam getFilterParam() {
        if (filterParam == null) {
            filterParam = new FilterParam();
        }
        return filterParam;
    }

    public List<StickerParam> getTextStickerParams() {
        if (textStickerParams == null) {
            textStickerParams = new ArrayList<>();
        }
        return textStickerParams;
    }

    public List<StickerParam> getImageStickerParams() {
        if (imageStickerParams == null) {
            imageStickerParams = new ArrayList<>();
        }
        return imageStickerParams;
    }
}
