/*
 * Shows one follow-page filter banner as a list cell, with a sized icon in a frame, a label, a
 * selection marker and an optional spacer. The constructor stores the banner data and layout
 * inputs. bindData reads them to size the views against the screen width, and it chooses between a
 * community's own name and icon or the filter type's fixed text and drawable. A click goes to the
 * public listener field, which the caller sets after construction; while the field is null a click
 * does nothing.
 */
package app.home.cell;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;
import com.pelrotia.zhiqiu.business.home.entity.FollowFilterType;
import com.pelrotia.zhiqiu.business.home.entity.ItemCommunityBannerData;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFollowPagePresenter;

import app.core.SingleCallback;
import app.databinding2.ImageSpaceBinding;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.image.ImageLoader;
import app.ui.util.ViewUtils;
import app.util.UiUtils;

public class CommunityBannerItem extends BasePresenterModel<HomeFollowPagePresenter, CommunityBannerItem.ViewHolder> {
    public int spanCount;
    public int imageSize;
    public boolean showSpace;
    public ItemCommunityBannerData banner;
    /**
     * The click lambda reads this field when the click happens, so a listener set after bindData
     * still receives the banner.
     */
    public SingleCallback<ItemCommunityBannerData> listener;

    public CommunityBannerItem(
            ItemCommunityBannerData banner,
            int spanCount,
            int imageSize,
            boolean showSpace
    ) {
        this.banner = banner;
        this.spanCount = spanCount;
        this.imageSize = imageSize;
        this.showSpace = showSpace;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.image_space;
    }

    @Override
    @NonNull
    public BaseAdapter.ViewHolderCreator<ViewHolder> getViewHolderCreator() {
        return ViewHolder::new;
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder baseHolder) {
        ImageSpaceBinding binding = ((ViewHolder) baseHolder).binding;
        Space spacer = binding.spacer;
        int spaceVisibility = showSpace ? View.VISIBLE : View.GONE;
        spacer.setVisibility(spaceVisibility);
        VdsAgent.onSetViewVisibility(spacer, spaceVisibility);

        // The container width shares the screen evenly among spanCount columns after taking off
        // 25dp of padding and 5dp per column. If dp(25) is 75px and dp(20) is 60px, a 1080px
        // screen with spanCount 4 gives (1080 - 75 - 60) / 4 = 236px. A spanCount of 0 throws
        // ArithmeticException.
        int paddingHorizontal = UiUtils.dp(25.0F);
        int measureSpace = UiUtils.dp(spanCount * 5);
        int width = (UiUtils.screenWidth() - paddingHorizontal - measureSpace) / spanCount;
        ViewGroup.LayoutParams layoutParams = binding.linearContainer.getLayoutParams();
        layoutParams.width = width;
        binding.linearContainer.setLayoutParams(layoutParams);

        layoutParams = binding.firstIcon.getLayoutParams();
        layoutParams.width = layoutParams.height = imageSize;
        binding.firstIcon.setLayoutParams(layoutParams);

        layoutParams = binding.frameContainer.getLayoutParams();
        // The frame is 8dp wider and taller than the square icon, leaving room around it.
        layoutParams.width = imageSize + UiUtils.dp(8.0F);
        layoutParams.height = imageSize + UiUtils.dp(8.0F);
        binding.frameContainer.setLayoutParams(layoutParams);

        // Only TARGET_COMMUNITY reads the community entity's name and icon; every other filter
        // type uses its own text and resID.
        FollowFilterType filterType = banner.getFilterType();
        BaseDetailEntity itemCommunity = banner.getItemCommunity();
        binding.label.setText(filterType == FollowFilterType.TARGET_COMMUNITY ? itemCommunity.getName() : filterType.text);

        if (filterType == FollowFilterType.TARGET_COMMUNITY) {
            ImageLoader.loadCircleCrop(itemCommunity.getIcon(), binding.firstIcon);
        } else {
            binding.firstIcon.setImageResource(filterType.resID);
        }
        binding.secondIcon.setVisibility(banner.isSelected() ? View.VISIBLE : View.GONE);

        ViewUtils.setOnClick(baseHolder.itemView, v -> {
            if (listener != null) {
                listener.accept(banner);
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder<ImageSpaceBinding> {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
