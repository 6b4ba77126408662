/*
 * Serializable panel state holding the selected filter index, the beauty type ordinal, the filter
 * intensity and the per-type beauty values. Lombok @Data supplies the other accessors.
 */
package app.beauty2;

import java.io.Serializable;
import java.util.HashMap;

import lombok.Data;

@Data
public class FilterParam implements Serializable {
    /**
     * 当前已选的滤镜
     */
    public int filterSelectionIndex;

    /**
     * 当示已选的美颜类型
     */
    public int beautySelectionIndex;

    /**
     * 当前已选的滤镜透明度
     */
    public float filterIntensity = 100;

    /**
     * 当前使用美颜映射key，value(磨皮, 脸型...)
     */
    public HashMap<BeautyType, Float> beautyParam = new HashMap<>();

    /**
     * A null map is replaced with an empty one, so callers always get a usable map.
     */
    public HashMap<BeautyType, Float> getBeautyParam() {
        if (beautyParam == null) {
            beautyParam = new HashMap<>();
        }
        return beautyParam;
    }

    /**
     * Reports true when any beauty value is stored; it ignores filterSelectionIndex.
     */
    public boolean hasFilter() {
        return beautyParam.size() > 0;
    }
}
