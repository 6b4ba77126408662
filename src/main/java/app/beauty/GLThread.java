package app.beauty;

/**
 * The drawer as its GL thread sees it: one filter per beauty style (made on first use), the
 * parameter filter and the levels last asked for, applied again when the style changes.
 */
public class GLThread extends FilterDrawer {

    public BeautyFilters.SmoothStyle.SmoothBeautyFilter smoothFilter;
    public BeautyFilters.WhitenStyle.WhitenBeautyFilter whitenFilter;
    public BeautyFilters.SharpenBeautyFilter.SharpenBeautyFilterAlt sharpenFilterAlt;
    public BeautyFilters.SharpenBeautyFilter sharpenFilter;

    public ParamFilter paramFilter;

    public int beautyLevel;
    public int whitenessLevel;
    public int ruddyLevel;
    public int sharpnessLevel;
}
