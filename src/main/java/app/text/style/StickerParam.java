/*
 * Serializable sticker description extending TextStyleParam with image, logo and optional
 * translation settings. Lombok generates accessors, superclass-aware equality, an all-args
 * constructor and a builder, but it skips the getters written here. Those getters choose
 * imagePatch over image and return sizes stored in dp as pixels through ViewUtils.dpToPx.
 * StickerAlignStyle turns a stored integer into a pair of RelativeLayout rules.
 */
package app.text.style;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import app.ui.util.ViewUtils;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@AllArgsConstructor
@Builder
public class StickerParam extends TextStyleParam implements Serializable {

    public StickerType type;
    public String previewIcon;
    public boolean editable;
    public String image;
    public String imagePatch;
    public float imageWidth;
    public float imageHeight;
    public boolean isImageStretch;
    public float imagePaddingX;
    public float imagePaddingY;
    public String logo;
    public float logoWidth;
    public float logoHeight;
    public float logoMarginText;
    public int logoStyle;
    public TranslateParam translate;

    /**
     * Translation counts as enabled only when a TranslateParam object is present, whatever its
     * contents.
     */
    public boolean useTranslate() {
        return translate != null;
    }

    public String getImage() {
        // A non-empty imagePatch wins; a null or empty one falls back to image.
        return TextUtils.isEmpty(imagePatch) ? image : imagePatch;
    }

    public float getImageWidth() {
        // The field keeps dp while callers receive pixels; the logo size getters below follow the
        // same rule.
        return ViewUtils.dpToPx(imageWidth);
    }

    public float getImageHeight() {
        return ViewUtils.dpToPx(imageHeight);
    }

    public float getLogoWidth() {
        return ViewUtils.dpToPx(logoWidth);
    }

    public float getLogoHeight() {
        return ViewUtils.dpToPx(logoHeight);
    }

    /**
     * Linear search over the four constants. An unknown code such as 0 or 7 yields
     * TOP_CENTER_HORIZONTAL rather than null.
     */
    public StickerAlignStyle getAlignStyleByValue(int value) {
        for (StickerAlignStyle alignStyle : StickerAlignStyle.values()) {
            if (alignStyle.value == value) {
                return alignStyle;
            }
        }
        return StickerAlignStyle.TOP_CENTER_HORIZONTAL;
    }

    public enum StickerType {
        NORMAL,
        FLOWER
    }

    /**
     * Each constant pairs a centring rule from getRule with a relative position from getAlign. For
     * example, code 2 gives CENTER_HORIZONTAL plus BELOW, and code 3 gives CENTER_VERTICAL plus
     * START_OF.
     */
    public enum StickerAlignStyle {
        TOP_CENTER_HORIZONTAL(1) {
            @Override
            public int getRule() {
                return RelativeLayout.CENTER_HORIZONTAL;
            }

            @Override
            public int getAlign() {
                return RelativeLayout.ABOVE;
            }
        },
        BOTTOM_CENTER_HORIZONTAL(2) {
            @Override
            public int getRule() {
                return RelativeLayout.CENTER_HORIZONTAL;
            }

            @Override
            public int getAlign() {
                return RelativeLayout.BELOW;
            }
        },
        LEFT_CENTER_VERTICAL(3) {
            @Override
            public int getRule() {
                return RelativeLayout.CENTER_VERTICAL;
            }

            @Override
            public int getAlign() {
                return RelativeLayout.START_OF;
            }
        },
        RIGHT_CENTER_VERTICAL(4) {
            @Override
            public int getRule() {
                return RelativeLayout.CENTER_VERTICAL;
            }

            @Override
            public int getAlign() {
                return RelativeLayout.END_OF;
            }
        };

        /**
         * The integer code matched by getAlignStyleByValue: 1 to 4 in declaration order.
         */
        public int value;

        StickerAlignStyle(int value) {
            this.value = value;
        }

        public abstract int getRule();

        public abstract int getAlign();


    }

    /**
     * Translation settings: alignStyle holds a StickerAlignStyle code, margin is in dp, and to is
     * the target language that StickerTextWatcher passes to the translation API.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    public static class TranslateParam extends TextStyleParam implements Serializable {

        public int alignStyle;
        public float margin;
        public String to;

        /**
         * Returns pixels; font is the field inherited from TextStyleParam.
         */
        public float getMargin() {
            // This font always uses -30; the field is left as set, so other fonts keep their margin.
            if ("SourceHanSerifCN-Heavy".equals(font)) {
                return ViewUtils.dpToPx(-30);
            }
            return ViewUtils.dpToPx(margin);
        }
    }
}
