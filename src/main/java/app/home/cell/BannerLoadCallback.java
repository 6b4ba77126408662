/*
 * Sizes and fills the banner view when the banner request returns. A failed request, a null
 * response or an empty list collapses the root to a 15dp strip. Otherwise the banner height is
 * derived from the screen width, and the root grows to fit it plus room for the indicator. A
 * BannerAdapter is then attached to the banner.
 */
package app.home.cell;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.business.home.entity.ActivityBannerEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.databinding2.BannerBinding;

import java.util.List;

/**
 * Callback for banner load request.
 */
public class BannerLoadCallback extends ResponseCallback {

    public final ActivityBannerCell owner;
    public final BannerBinding binding;

    public BannerLoadCallback(ActivityBannerCell owner, BannerBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public void onFail(Exception ex) {
        ActivityBannerCell.setViewHeight(owner, binding.getRoot(),
                DisplayUtils.dpToPx(15.0F));
    }

    @Override
    public void onSucceed(Object response) {
        ResponseData data = (ResponseData) response;
        if (data == null || data.getData() == null) {
            ActivityBannerCell.setViewHeight(owner, binding.getRoot(),
                    DisplayUtils.dpToPx(15.0F));
            return;
        }
        ActivityBannerEntity entity = (ActivityBannerEntity) data.getData();
        if (ViewUtils.isEmpty(entity.getList())) {
            ActivityBannerCell.setViewHeight(owner, binding.getRoot(),
                    DisplayUtils.dpToPx(15.0F));
        } else {
            // The height is the screen width minus 15dp, divided by a fixed ratio and truncated.
            // For example, a 1080px screen at density 3 gives (1080 - 45) / 2.5068493, about
            // 412px.
            int bannerViewHeight =
                    (int) ((DisplayUtils.screenWidth() - DisplayUtils.dpToPx(15.0F)) / 2.5068493f);
            ActivityBannerCell.setViewHeight(owner, binding.banner, bannerViewHeight);
            // The root adds 30dp when there are several pages and 20dp for a single page; two
            // pages at density 3 give 90 + 412 = 502px.
            ActivityBannerCell.setViewHeight(owner, binding.getRoot(),
                    DisplayUtils.dpToPx(entity.getList().size() > 1 ? 30.0F : 20.0F) + bannerViewHeight);
            List<ActivityBannerEntity.ItemBanner> list = entity.getList();
            binding.banner.setAdapter(new BannerAdapter(owner, list))
                    .addBannerLifecycleObserver(ViewUtils.lifecycleOwner);
            binding.banner.setIndicator(binding.indicator, false);
            // A single page gets no indicator, and each visibility change is also passed to
            // VdsAgent.
            int indicatorVisibility = list.size() <= 1 ? View.GONE : View.VISIBLE;
            binding.indicator.setVisibility(indicatorVisibility);
            VdsAgent.onSetViewVisibility(binding.indicator, indicatorVisibility);
        }
    }
}
