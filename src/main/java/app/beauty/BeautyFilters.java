package app.beauty;

import app.gpu.filter.BaseFilter;

/**
 * Base of the beauty filters of the four styles (smooth, whiten, sharpen and its variant). Each
 * keeps the levels it is given, 0 to 9.
 */
public abstract class BeautyFilters extends BaseFilter {

    public int beautyLevel;
    public int whitenessLevel;
    public int ruddyLevel;
    public int sharpnessLevel;

    public boolean init(int width, int height) {
        setOutputSize(width, height);
        return init();
    }

    public void setBeautyLevel(int level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(int level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(int level) {
        ruddyLevel = level;
    }

    public void setSharpnessLevel(int level) {
        sharpnessLevel = level;
    }

    public static class SmoothStyle {
        public static class SmoothBeautyFilter extends BeautyFilters {
        }
    }

    public static class WhitenStyle {
        public static class WhitenBeautyFilter extends BeautyFilters {
        }
    }

    public static class SharpenBeautyFilter extends BeautyFilters {
        public static class SharpenBeautyFilterAlt extends SharpenBeautyFilter {
        }
    }
}
