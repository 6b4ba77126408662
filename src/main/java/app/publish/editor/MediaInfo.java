/*
 * A plain holder for one selected media entry; Lombok's @Data generates accessors, equals,
 * hashCode and toString, which are the only way to reach the private mimeType.
 */
package app.publish.editor;

import com.pelrotia.zhiqiu.business.tools.entity.ItemMedia;

import lombok.Data;

@Data
public class MediaInfo {
    /**
     * media id
     */
    public int mediaId;
    /**
     * file path
     */
    public String path;
    private String mimeType;

    public long videoDuration;

    public boolean isCapture;

    public ItemMedia.MediaType mediaType;
}
