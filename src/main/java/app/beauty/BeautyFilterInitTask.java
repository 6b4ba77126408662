/*
 * When run, picks a filter by style number 0 to 3, creating it lazily in the matching owner field
 * so later switches reuse the same instance. It then makes that filter the owner's active
 * beautyFilter, enables it and initializes it at the owner's current width and height. After a
 * successful init it pushes the owner's stored beauty, whiteness, ruddy and sharpness levels into
 * it.
 */
package app.beauty;

import com.tencent.liteav.basic.log.TXCLog;

/** Creates or reuses the filter for the requested beauty style and applies the stored levels. */
public class BeautyFilterInitTask implements Runnable {
  public final GLThread owner;
  public final int type;

  public BeautyFilterInitTask(GLThread GL, int beautyType) {
    this.owner = GL;
    this.type = beautyType;
  }

  @Override
  public void run() {
    // Size is read from the owner when the task runs, not when it is created.
    int tmpWidth = this.owner.width;
    int tmpHeight = this.owner.height;
    int beautyType = this.type;
    TXCLog.f(2, "TXCFilterDrawer", "create Beauty Filter!");
    if (beautyType == 0) {
      if (this.owner.smoothFilter == null) {
        this.owner.smoothFilter = new BeautyFilters.SmoothStyle.SmoothBeautyFilter();
      }
      this.owner.beautyFilter = this.owner.smoothFilter;
    } else if (1 == beautyType) {
      if (this.owner.whitenFilter == null) {
        this.owner.whitenFilter = new BeautyFilters.WhitenStyle.WhitenBeautyFilter();
      }
      this.owner.beautyFilter = this.owner.whitenFilter;
    } else if (2 == beautyType) {
      if (this.owner.sharpenFilterAlt == null) {
        this.owner.sharpenFilterAlt = new BeautyFilters.SharpenBeautyFilter.SharpenBeautyFilterAlt();
      }
      this.owner.beautyFilter = this.owner.sharpenFilterAlt;
    } else if (3 == beautyType) {
      if (this.owner.sharpenFilter == null) {
        this.owner.sharpenFilter = new BeautyFilters.SharpenBeautyFilter();
      }
      this.owner.beautyFilter = this.owner.sharpenFilter;
    }
    // A style outside 0 to 3 leaves beautyFilter as it was, so this fails only if no filter was
    // ever assigned; otherwise the previous filter is re-initialized.
    if (this.owner.beautyFilter == null) {
      TXCLog.f(4, "TXCFilterDrawer", "mBeautyFilter set error!");
      return;
    }
    this.owner.beautyFilter.enabled = true;
    if (true == this.owner.beautyFilter.init(tmpWidth, tmpHeight)) {
      // Only positive levels are pushed, so a stored level of 0 leaves the filter's own value
      // untouched.
      if (this.owner.beautyLevel > 0) {
        this.owner.beautyFilter.setBeautyLevel(this.owner.beautyLevel);
      }
      if (this.owner.whitenessLevel > 0) {
        this.owner.beautyFilter.setWhitenessLevel(this.owner.whitenessLevel);
      }
      if (this.owner.ruddyLevel > 0) {
        this.owner.beautyFilter.setRuddyLevel(this.owner.ruddyLevel);
      }
      if (this.owner.sharpnessLevel > 0) {
        this.owner.beautyFilter.setSharpnessLevel(this.owner.sharpnessLevel);
        return;
      }
      return;
    }
    // Reached only when init returns false; the filter stays assigned and enabled.
    TXCLog.f(4, "TXCFilterDrawer", "mBeautyFilter init failed!");
  }
}
