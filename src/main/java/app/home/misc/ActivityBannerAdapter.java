/*
 * Shows activity banner items as pages with rounded background images and opens each item's goto
 * target when its image is tapped. The tap path parses the item's goto JSON, forces the share
 * button on, serializes it again and passes it to ViewUtils.openGoto. Any exception on that path
 * is printed and swallowed, so a malformed goto string does nothing.
 */
package app.home.misc;

import android.view.View;

import com.pelrotia.zhiqiu.business.home.entity.ActivityBannerEntity;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.framework.toolkit.util.json.codec.JsonUtils;
import app.deeplink.OpenPolicy;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.ui.util.ViewUtils;

import java.util.List;

/**
 * 活动banner
 */
public final class ActivityBannerAdapter extends BannerImageAdapter<ActivityBannerEntity.ItemBanner> {
    public ActivityBannerAdapter(List<ActivityBannerEntity.ItemBanner> data) {
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ActivityBannerEntity.ItemBanner data, int position, int size) {
        // Every page uses the same corner radius (17) on all four corners.
        ImageLoader.loadRoundedBitmapDefault(17, holder.imageView, data.getBackgroundImg(), RoundedCorners.CornerType.ALL);
        ViewUtils.setClickListener(holder.imageView, v -> gotoBannerTarget(data, v));
    }

    public static void gotoBannerTarget(ActivityBannerEntity.ItemBanner itemBanner, View view) {
        try {
            String gotoString = itemBanner.getGotoString();
            GotoBean gotoBean = JsonUtils.fromJson(gotoString, GotoBean.class);
            // If the goto string parses to null, the method returns without opening anything.
            if (gotoBean == null) return;
            GotoBean.PrmBean prmBean = gotoBean.getPrm();
            // A goto without a prm object gets an empty one, so the share flag below always has a
            // target.
            if (prmBean == null) gotoBean.setPrm(prmBean = new GotoBean.PrmBean());
            prmBean.setShowShareBtn(true);
            app.ui.util.ViewUtils.openGoto(JsonUtils.toJson(gotoBean), OpenPolicy.ALWAYS_NOT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
