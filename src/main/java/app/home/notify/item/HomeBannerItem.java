package app.home.notify.item;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.entity.HomeNotifyBannerEntity;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeNotificationPresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.NotifyListByTypeActivity;

import app.databinding2.ContainerBinding2;
import app.databinding2.ImageTextSimpleBinding;
import app.image.ImageLoader;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.ui.util.ViewUtils;

/**
 * The row of notification kinds at the top of the notifications tab (likes and collects, comments
 * and mentions, fans), each with its icon, title and red count. A tap opens that kind's list.
 */
public class HomeBannerItem extends BaseNotifyItem<HomeNotificationPresenter, HomeBannerItem.ViewHolder> {

    public HomeNotifyBannerEntity bannerEntity;

    public HomeBannerItem(HomeNotifyBannerEntity bannerEntity) {
        this.bannerEntity = bannerEntity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_notify_banner_view;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder viewHolder) {
        ViewGroup root = (ViewGroup) viewHolder.itemView;
        root.removeAllViews();
        if (bannerEntity == null || ViewUtils.isEmpty(bannerEntity.getList())) {
            return;
        }
        LinearLayout row = new LinearLayout(root.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (HomeNotifyBannerEntity.BannerItem item : bannerEntity.getList()) {
            HomeNotifyBannerEntity.BannerType type = item.getBannerType();
            View cell = ViewUtils.inflate(R.layout.layout_notify_banner_item, row);
            ImageTextSimpleBinding cellBinding = DataBindingUtil.bind(cell);
            String title = TextUtils.isEmpty(item.getName()) ? type.title : item.getName();
            if (cellBinding != null) {
                if (TextUtils.isEmpty(item.getIcon())) {
                    cellBinding.ivIcon.setImageResource(type.defaultBgId);
                } else {
                    ImageLoader.load(item.getIcon(), cellBinding.ivIcon);
                }
                cellBinding.tvText.setText(item.getRedCount() > 0 ? title + " " + item.getRedCount() : title);
            }
            ViewUtils.setOnClick(cell, v -> NotifyListByTypeActivity.launch(item.getType(), title));
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public static class ViewHolder extends BaseViewHolder<ContainerBinding2> {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
