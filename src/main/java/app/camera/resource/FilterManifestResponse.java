/*
 * Serializable filter manifest whose fields Gson binds by name. A manifest pairs a string-keyed
 * map of filter collections with a flat list of filters, and each FilterEntity refers to a
 * collection through its category string. AnimationEntity reads its URL from the JSON key
 * animation through @SerializedName. Lombok generates the accessors for the nested classes, while
 * the outer class writes its own.
 */
package app.camera.resource;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

/**
 * 滤镜清单列表
 */
public class FilterManifestResponse implements Serializable {

    /**
     * 滤镜清单
     */
    public FilterManifest manifest;

    public FilterManifest getManifest() {
        return manifest;
    }

    public void setManifest(FilterManifest manifest) {
        this.manifest = manifest;
    }

    /**
     * Also reused as the payload of FilterUpdateResponse; any field missing from the JSON stays
     * null because nothing initializes it.
     */
    @Getter
    @Setter
    public static class FilterManifest implements Serializable {

        /**
         * 滤镜集合映射
         */
        public Map<String, AnimationEntity> category;

        /**
         * 滤镜列表
         */
        public List<FilterEntity> filters;
    }

    /**
     * 滤镜
     */
    @Getter
    @Setter
    public static class FilterEntity implements Serializable {

        /**
         * 滤镜类别
         */
        public String category;

        /**
         * 滤镜名称
         */
        public String displayName;

        /**
         * 滤镜 Icon
         */
        public String icon;

        /**
         * 滤镜索引
         */
        public int index;

        /**
         * 滤镜是否是原图
         */
        public boolean isOriginal;

        /**
         * LUT 滤镜的纹理图
         */
        public String lookUp;

        /**
         * 滤镜资源路径
         */
        public String resource;

    }


    /**
     * 滤镜集合
     */
    @Setter
    @Getter
    public static class AnimationEntity implements Serializable {

        /**
         * 滤镜集合动画路径
         */
        @SerializedName("animation")
        public String animationUrl;

        /**
         * 滤镜集合名称
         */
        public String displayName;

        /**
         * 滤镜集合动画总帧数
         */
        public int frames;

    }

}
