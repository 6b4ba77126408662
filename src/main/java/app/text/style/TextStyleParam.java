/*
 * Holds a draggable text item's style. Lombok generates the remaining accessors and an equality
 * that also calls BaseDragParam's equals. The hand-written getters convert dp values to pixels and
 * adjust letter spacing, shadow radius and font size.
 */
package app.text.style;

import app.drag.BaseDragParam;
import app.ui.util.ViewUtils;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TextStyleParam extends BaseDragParam implements Serializable {
    public String text;
    public String textColor;
    public String font;
    public String borderColor;
    public float borderWidth;
    public String shadowColor;
    public float shadowRadius;
    public float shadowWidth;
    public float shadowHeight;
    public int maxTextCount;
    public int minTextCount;
    public float fontSize;
    public float textLetterSpace;
    public String strokeColor;
    public float strokeWidth;

    @Override
    protected boolean canEqual(Object o) {
        return o instanceof TextStyleParam;
    }

    public float getShadowWidth() {
        return ViewUtils.dpToPx(shadowWidth);
    }

    public float getShadowHeight() {
        return ViewUtils.dpToPx(shadowHeight);
    }

    public float getTextLetterSpace() {
        // Scales the stored value down; for example, 68 becomes 2.
        return textLetterSpace / 34;
    }

    public float getShadowRadius() {
        // A zero radius is returned as 0.001, so callers never receive exactly zero.
        return shadowRadius == 0f ? 0.001f : shadowRadius;
    }

    // An unset size defaults to 30; the returned size is two less, but never below 2.
    public float getFontSize() {
        // Writes 30 back into the field, so later reads see it, and the result is then 28; a
        // stored 1.5 returns 2.
        if (fontSize == 0) {
            fontSize = 30;
        }
        return fontSize > 2 ? fontSize - 2 : 2;
    }

    public float getStrokeWidth() {
        return ViewUtils.dpToPx(strokeWidth);
    }
}
