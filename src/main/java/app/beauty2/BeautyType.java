/*
 * Lists the beauty options the panel offers, each with an effect id string, an icon resource and a
 * label. The beauty page builds one button per constant in declaration order, and its selection
 * index is the constant's ordinal.
 */
package app.beauty2;

import com.pelrotia.zhiqiu.R;

/**
 * 美颜类型
 */
public enum BeautyType {
    NONE("", R.drawable.ic_beauty_close, "无"),
    MIC("skin_smooth", R.drawable.ic_beauty_mic, "磨皮"),
    FACE("thin_face", R.drawable.ic_beauty_face, "脸型"),
    EYE("big_eye", R.drawable.ic_beauty_eye, "眼睛"),
    NOSE("skin_whitening", R.drawable.ic_beauty_nose, "美白"),
    ;
    public String beautyTypeId;
    public int iconResId;
    public String text;
    /**
     * 开始值
     */
    public float from;

    /**
     * 结束值
     */
    public float to;
    public float defaultValue;

    BeautyType(String beautyTypeId, int icon, String text) {
        this.beautyTypeId = beautyTypeId;
        this.iconResId = icon;
        this.text = text;
    }
}
