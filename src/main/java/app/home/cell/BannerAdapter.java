/*
 * Adapts the banner list for the carousel. Each page shows its background image with rounded
 * corners, and a tap opens the item's goto target with the share button forced on.
 */
package app.home.cell;

import android.view.View;

import com.pelrotia.zhiqiu.business.home.entity.ActivityBannerEntity;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.image.ImageLoader;
import app.media.transform.RoundedCorners;
import app.deeplink.OpenPolicy;
import app.framework.toolkit.util.json.codec.JsonUtils;

import java.util.List;

/**
 * 首页活动Banner轮播
 */
public class BannerAdapter extends BannerImageAdapter<ActivityBannerEntity.ItemBanner> {

    public BannerAdapter(ActivityBannerCell owner, List<ActivityBannerEntity.ItemBanner> list) {
        super(list);
    }

    public static void onBannerClick(ActivityBannerEntity.ItemBanner banner, View view) {
        try {
            // The goto string is JSON; if it parses to null, the tap does nothing.
            GotoBean gotoBean = JsonUtils.fromJson(banner.getGotoString(), GotoBean.class);
            if (gotoBean == null) {
                return;
            }
            GotoBean.PrmBean prm = gotoBean.getPrm();
            // A missing parameter block is created so the share flag can be set before the bean is
            // serialized back to JSON for the scheme.
            if (prm == null) {
                prm = new GotoBean.PrmBean();
                gotoBean.setPrm(prm);
            }
            prm.setShowShareBtn(true);
            DisplayUtils.openScheme(JsonUtils.toJson(gotoBean), OpenPolicy.ALWAYS_NOT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindView(BannerImageHolder holder, ActivityBannerEntity.ItemBanner data,
                           int position, int size) {
        ImageLoader.loadRoundedBitmapDefault(6, holder.imageView, data.getBackgroundImg(),
                RoundedCorners.CornerType.ALL);
        ViewUtils.setOnClick(holder.imageView, view -> onBannerClick(data, view));
    }
}
