/*
 * Shows the home find page's activity banner. Each bind marks the item enabled and sends an
 * ActivityBannerApi request tied to the shared lifecycle owner. BannerLoadCallback then sizes and
 * fills the banner from the response. The static setViewHeight helper is how the callback resizes
 * both the banner and its container.
 */
package app.home.cell;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.api.ActivityBannerApi;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFindPagePresenter;

import app.net.config.RequestFactory;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;
import app.util.DisplayUtils;
import app.databinding2.BannerBinding;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;

/**
 * Activity banner on the home find page.
 */
public class ActivityBannerCell
        extends BasePresenterModel<HomeFindPagePresenter, ActivityBannerCell.BannerHolder> {

    @Override
    public @NonNull BaseAdapter.ViewHolderCreator<BannerHolder> getViewHolderCreator() {
        return BannerHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_activity_banner;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        BannerBinding binding = ((BannerHolder) holder).binding;
        DisplayUtils.setEnabledState(holder.itemView, true);
        // A new request goes out on every bind, so a recycled or rebound cell reloads the banner
        // from the network.
        ApiRequest request = RequestFactory.requestFor(ViewUtils.lifecycleOwner);
        request.setApi(new ActivityBannerApi());
        request.execute(new BannerLoadCallback(this, binding));
    }

    public static void setViewHeight(ActivityBannerCell owner, View view, int height) {
        // Rewrites the height in the view's existing layout params and keeps the other dimensions;
        // the view must already have layout params.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static class BannerHolder extends BaseViewHolder<BannerBinding> {

        public BannerHolder(View itemView) {
            super(itemView);
        }
    }
}
