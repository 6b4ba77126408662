/*
 * When run, records once per process that the filter-image feature was used. It then brings the
 * drawer's lookup filter in line with the drawer's stored lookup bitmaps. If both bitmaps are
 * null, it destroys the filter. If no filter exists, it builds one from the drawer's fields.
 * Otherwise it applies this task's weights and hands this task's bitmaps to the filter through
 * runOnDraw.
 */
package app.beauty;

import android.graphics.Bitmap;

import com.tencent.liteav.basic.datareport.TXCDRApi;
import com.tencent.liteav.basic.log.TXCLog;
import app.gpu.filter.BaseFilter;

// 美颜上报
public class LookupFilterTask implements Runnable {
    public final FilterDrawer filter;
    public final float weight1;
    public final Bitmap bitmap1;
    public final float weight2;
    public final Bitmap bitmap2;
    public final float weight3;

    public LookupFilterTask(FilterDrawer filter, float weight1, Bitmap bitmap1, float weight2, Bitmap bitmap2, float weight3) {
        this.filter = filter;
        this.weight1 = weight1;
        this.bitmap1 = bitmap1;
        this.weight2 = weight2;
        this.bitmap2 = bitmap2;
        this.weight3 = weight3;
    }

    @Override
    public void run() {
        // 美颜上报
        if ((filter.baseFilter != null)) {
            BeautyReporter beautyReporter = BeautyReporter.getInstance();
            // The flag is static, so only the first run with a filter present logs and sends event
            // 1208; the flag is set after every such run.
            if (!BeautyReporter.filterImageReported) {
                TXCLog.f(2, beautyReporter.tag, "reportFilterImageDua");
                TXCDRApi.e(BeautyReporter.context, 1208, 0, "reportFilterImageDua");
            }
            BeautyReporter.filterImageReported = true;
        }
        // The check uses the drawer's lookup bitmaps, not this task's bitmap1 and bitmap2.
        // Clearing baseFilter lets a later run rebuild it.
        if (filter.lookupBitmap1 == null && filter.lookupBitmap2 == null) {
            if (filter.baseFilter != null) {
                filter.baseFilter.destroy();
                filter.baseFilter = null;
            }
            return;
        }

        BeautyParamsFilter tmp = filter.baseFilter;
        if (tmp == null) {
            // create the lookup filter group from the drawer's current settings
            int width = filter.width;
            int height = filter.height;
            TXCLog.f(2, "TXCFilterDrawer", "createComLooKupFilter");
            // The new filter takes the drawer's lookupWeight and lookupBitmap fields; this task's
            // weights and bitmaps are not used in this branch.
            filter.baseFilter = new BeautyParamsFilter(filter.lookupWeight1, filter.lookupBitmap1,
                    filter.lookupWeight2, filter.lookupBitmap2,
                    filter.lookupWeight3);
            // The filter is enabled and sized to the drawer's width and height only when init
            // returns true.
            if (filter.baseFilter.init()) {
                BaseFilter created = filter.baseFilter;
                created.enabled = true;
                created.setOutputSize(width, height);
            } else {
                TXCLog.f(4, "TXCFilterDrawer", "mLookupFilterGroup init failed!");
            }
        } else {
            tmp.setWeights(weight1, weight2, weight3);
            // The weights are set right away, while the bitmap change is wrapped in a
            // LookupApplyTask and passed to runOnDraw.
            tmp.runOnDraw(new LookupApplyTask(tmp, bitmap1, bitmap2));
        }
    }
}
