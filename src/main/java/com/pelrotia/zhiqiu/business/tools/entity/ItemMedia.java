/*
 * Describes one local media item: its path, id, creation time, type, size, cover and edit state.
 * Identity rests only on mediaPath, because equals and hashCode both use that field alone. The
 * nested MediaType enum gives each type a file extension and maps a MIME type to a type.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import lombok.Getter;
import lombok.Setter;
import support.media.util.MediaUtils;

import java.util.Objects;

@Setter
@Getter
public class ItemMedia {
    public int mediaId;
    public long mediaCreateTimestamp;
    public String mediaPath;
    public MediaSizeInfo sizeInfo;
    public String coverPath;
    public MediaType mediaType;
    public boolean afterEdit;
    public boolean afterVideoCut;
    public boolean isCover;
    public long duration;

    /**
     * Only this constructor sets mediaType to NONE. The path-only constructors leave it null.
     */
    public ItemMedia() {
        mediaType = MediaType.NONE;
    }

    public ItemMedia(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public ItemMedia(String mediaPath, boolean isCover) {
        this.mediaPath = mediaPath;
        this.isCover = isCover;
    }

    public ItemMedia(int mediaId, long mediaCreateTimestamp, String mediaPath, MediaType mediaType) {
        this.mediaId = mediaId;
        this.mediaCreateTimestamp = mediaCreateTimestamp;
        this.mediaPath = mediaPath;
        this.mediaType = mediaType;
    }

    /**
     * Two items are equal when their paths are equal, even if their ids, types or edit flags
     * differ. For example, two items with the same mediaPath but different mediaId count as one
     * entry in a HashSet.
     */
    @Override
    public boolean equals(Object obj) {
        // 判断对象是不服同一个内存引用
        if (this == obj){
            return true;
        }
        // Comparing exact classes rather than using instanceof keeps equals symmetric if a
        // subclass is ever compared.
        if (null == obj ||  this.getClass() != obj.getClass()){
            return false;
        }
        ItemMedia item = (ItemMedia) obj;
        return Objects.equals(mediaPath, item.mediaPath);
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps hash-based collections
        // consistent with equals.
        return Objects.hash(mediaPath);
    }

    public enum MediaType {

        NONE {
            @Override
            public String getExt() {
                return "";
            }
        },
        VIDEO {
            @Override
            public String getExt() {
                return "mp4";
            }
        },
        PICTURE {
            @Override
            public String getExt() {
                return "jpg";
            }
        },
        GIF {
            @Override
            public String getExt() {
                return "gif";
            }
        },
        AUDIO {
            @Override
            public String getExt() {
                return "mp3";
            }
        };

        public abstract String getExt();

        /**
         * The checks run in order: video first, then GIF before the general image check, so a MIME
         * type that passes both image tests yields GIF rather than PICTURE. Anything else,
         * including a type that matches none of the checks, yields NONE.
         */
        public static MediaType getTypeByMimeType(String mimeType) {
            if (MediaUtils.isVideo(mimeType)) {
                return VIDEO;
            } else if (MediaUtils.isGif(mimeType)) {
                return GIF;
            } else if (MediaUtils.isImage(mimeType)) {
                return PICTURE;
            }
            return NONE;
        }
    }
}
