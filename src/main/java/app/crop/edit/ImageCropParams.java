package app.crop.edit;

import app.beauty2.FilterParam;
import app.text.style.StickerParam;
import app.ui.util.ViewUtils;
import g.n0.b.q.tag.TagBean;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 裁剪页面的状态信息
 */
@Data
public class ImageCropParams {

    /**
     * 图片旋转角度
     */
    public float rotate;

    /**
     * 裁剪框的宽高比的 id，不是具体的数值
     */
    public int cropRatioIndex;

    /**
     * 裁剪框的颜色
     */
    public int frameColor;

    /**
     * 边框宽高比的索引
     */
    public int frameRatioIndex;

    /**
     * 图片的缩放比
     */
    public float scale;

    /**
     * 图片在裁剪框中 x 方向上的位置
     */
    public int xInFrame;

    /**
     * 图片在裁剪框中 y 方向上的位置
     */
    public int yInFrame;

    /**
     * 最后裁剪的路径
     */
    public String lastOperatePath;

    /**
     * 标签
     */
    public List<TagBean> tagParam;

    /**
     * 滤镜
     */
    public FilterParam filterParam;

    /**
     * 文字贴纸
     */
    public List<StickerParam> textStickerParams;

    /**
     * 图片贴纸
     */
    public List<StickerParam> imageStickerParams;

    /**
     * 是否为封面
     */
    public boolean isCover;

    /**
     * The tag and sticker lists keep the caller's list references, so later changes to those lists show up here.
     * The filter is kept as given; null values are filled in by the getters.
     */
    public ImageCropParams(float rotate,
                           int cropRatioIndex,
                           int frameColor,
                           int frameRatioIndex,
                           float scale,
                           int xInFrame,
                           int yInFrame,
                           String lastOperatePath,
                           List<TagBean> tagParam,
                           FilterParam filterParam,
                           List<StickerParam> textStickerParams,
                           List<StickerParam> imageStickerParams,
                           boolean isCover) {
        this.rotate = rotate;
        this.cropRatioIndex = cropRatioIndex;
        this.frameColor = frameColor;
        this.frameRatioIndex = frameRatioIndex;
        this.scale = scale;
        this.xInFrame = xInFrame;
        this.yInFrame = yInFrame;
        this.lastOperatePath = lastOperatePath;
        this.tagParam = tagParam;
        // 滤镜与贴纸参数从构造参数取值，为空时由 getter 按需创建
        this.filterParam = filterParam;
        this.textStickerParams = textStickerParams;
        this.imageStickerParams = imageStickerParams;
        this.isCover = isCover;
    }

    /**
     * 滤镜参数
     */
    public FilterParam getFilterParam() {
        // Filled on first read, so this never returns null. Later calls return the same instance,
        // so edits to it persist in these params.
        if (filterParam == null) {
            filterParam = new FilterParam();
        }
        return filterParam;
    }

    /**
     * 图片贴纸
     */
    public List<StickerParam> getImageStickerParams() {
        // Same lazy rule as the filter: one list is created on first read and reused after that.
        if (imageStickerParams == null) {
            imageStickerParams = new ArrayList<>();
        }
        return imageStickerParams;
    }

    /**
     * 标签参数
     */
    public List<TagBean> getTagParam() {
        // Replaces a null list, including one passed to the constructor, with an empty one. Tags
        // added to the result are kept.
        if (tagParam == null) {
            this.tagParam = new ArrayList<>();
        }
        return tagParam;
    }

    /**
     * 文字贴纸
     */
    public List<StickerParam> getTextStickerParams() {
        if (textStickerParams == null) {
            textStickerParams = new ArrayList<>();
        }
        return textStickerParams;
    }

    /**
     * 旋转角度或缩放比任一未通过 isValid 检查时返回 true
     *
     * @return boolean
     */
    public boolean isTransformed() {
        return !ViewUtils.isValid(rotate) || !ViewUtils.isValid(scale);
    }

    /**
     * True once the frame (background) step changed this image: a frame color, a frame ratio or
     * an offset inside the frame is set.
     */
    public boolean isBgTransformed() {
        return frameColor != 0 || frameRatioIndex != 0 || xInFrame != 0 || yInFrame != 0;
    }

    /**
     * Called after a new crop result: the frame color and offsets belonged to the image before
     * the crop, so they are cleared (the ratio index is kept).
     */
    public void updateCropState() {
        frameColor = 0;
        xInFrame = 0;
        yInFrame = 0;
    }
}
