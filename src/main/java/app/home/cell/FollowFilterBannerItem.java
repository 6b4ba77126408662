/*
 * Builds a horizontal row of filter chips for the follow page and reports the chosen filter to a
 * listener. The chip list is fixed in the constructor: notes only, community only, up to three
 * target communities, and an "all" chip when more than three exist. Binding rebuilds the row and
 * marks chips selected from the current filter. A click toggles selection across the adapter's
 * models, then sends a copy of the clicked chip. Clicking the "all" chip posts a mask-visible
 * event instead.
 */
package app.home.cell;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.entity.FollowFilterType;
import com.pelrotia.zhiqiu.business.home.entity.HomeMaskVisibleEvent;
import com.pelrotia.zhiqiu.business.home.entity.ItemCommunityBannerData;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFollowPagePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import app.core.SingleCallback;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.databinding2.RecyclerListBinding4;
import app.list.ModelAdapter;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.recycler.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注页的个人关注 banner + 卡片筛选
 */
public class FollowFilterBannerItem extends BasePresenterModel<HomeFollowPagePresenter, FollowFilterBannerItem.FollowFilterBannerHolder> {

    /**
     * The filter the row was built with. bindData derives each chip's selection from it, and
     * clicks do not update it.
     */
    public ItemCommunityBannerData current;
    public List<ItemCommunityBannerData> communityNames = new ArrayList<>();
    /**
     * Receives a copy of the clicked chip. When it is null, a click only updates the row.
     */
    public SingleCallback<ItemCommunityBannerData> listener;

    public FollowFilterBannerItem(List<ItemCommunityDataEntity> communities, ItemCommunityBannerData current) {
        this.current = current;
        communityNames.add(new ItemCommunityBannerData(FollowFilterType.ONLY_NOTES, FollowFilterType.ONLY_NOTES.name()));
        communityNames.add(new ItemCommunityBannerData(FollowFilterType.ONLY_COMMUNITY, FollowFilterType.ONLY_COMMUNITY.name()));
        // Example: five communities give notes, community, three targets and an "all" chip, six
        // chips in total; three or fewer give no "all" chip.
        for (ItemCommunityDataEntity community : ViewUtils.subList(communities, 0, 3)) {
            ItemCommunityBannerData data = new ItemCommunityBannerData(FollowFilterType.TARGET_COMMUNITY, community);
            communityNames.add(data);
        }
        if (communities.size() > 3) {
            communityNames.add(new ItemCommunityBannerData(FollowFilterType.ALL, FollowFilterType.ALL.name()));
        }
    }

    public final void onBannerClicked(ItemCommunityBannerData select) {
        // The "all" chip opens the full community mask instead of toggling selection, and the
        // listener is not called.
        if (select.getFilterType() == FollowFilterType.ALL) {
            LiveEventBus.get(HomeMaskVisibleEvent.class.getSimpleName()).post(new HomeMaskVisibleEvent(true));
            return;
        }
        // Casts every adapter model to a chip, since bindData fills the adapter with chips only.
        // Clicking the selected chip deselects it, and every other chip is cleared.
        for (int i = 0; i < adapter.models.size(); i++) {
            CommunityBannerItem item = (CommunityBannerItem) adapter.models.get(i);
            ItemCommunityBannerData d = item.banner;
            if (TextUtils.equals(d.getId(), select.getId())) {
                d.setSelected(!d.isSelected());
            } else {
                d.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();
        if (listener != null) {
            // The listener always gets a copy. A choice that is not selected is reported as a
            // MIXTURE filter instead of its own type.
            ItemCommunityBannerData result = select.clone(select);
            if (!result.isSelected()) {
                result.setFilterType(FollowFilterType.MIXTURE);
            }
            listener.accept(result);
        }
    }

    public ModelAdapter adapter = new ModelAdapter();

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        RecyclerListBinding4 binding = ((FollowFilterBannerHolder) holder).binding;
        // Clears the old chips first, so binding again rebuilds the row instead of adding to it.
        adapter.clearModels();
        binding.recyclerView.setItemAnimator(null);
        LinearLayoutManager ll = new LinearLayoutManager(ViewUtils.appContext, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(ll);
        for (ItemCommunityBannerData item : communityNames) {
            FollowFilterType itemUserProfileFilterType = item.getFilterType();
            FollowFilterType currentFilterType = current.getFilterType();
            // A chip counts as current only when the filter is not MIXTURE and the types match,
            // and for a target community the ids must match too. Example: a current
            // TARGET_COMMUNITY with id 7 selects only the chip with id 7.
            boolean notCurrent = currentFilterType == FollowFilterType.MIXTURE
                    || itemUserProfileFilterType != current.getFilterType()
                    || (itemUserProfileFilterType == FollowFilterType.TARGET_COMMUNITY
                    && !TextUtils.equals(item.getId(), current.getId()));
            boolean selected = true;
            if (notCurrent) {
                // "All" stays selected when the selected community is not among the shown ones.
                boolean currentNotListed = false;
                // Example: the current filter is a selected community past the first three, so no
                // chip id matches it and the "all" chip is shown selected.
                if (item.getFilterType() == FollowFilterType.ALL
                        && current.isSelected() && current.getFilterType() == FollowFilterType.TARGET_COMMUNITY) {
                    currentNotListed = true;
                    for (ItemCommunityBannerData data : communityNames) {
                        if (TextUtils.equals(data.getId(), current.getId())) {
                            currentNotListed = false;
                            break;
                        }
                    }
                }
                selected = currentNotListed;
            }
            item.setSelected(selected);
            CommunityBannerItem model = new CommunityBannerItem(item, 6, CommonUtils.dpToPx(45.0F), false);
            model.listener = this::onBannerClicked;
            ModelAdapter modelAdapter = adapter;
            int size = modelAdapter.models.size();
            modelAdapter.models.add(model);
            modelAdapter.notifyItemInserted(size);
        }
        binding.recyclerView.setAdapter(adapter);
    }

    @NonNull
    @Override
    public app.recycler.BaseAdapter.ViewHolderCreator<FollowFilterBannerHolder> getViewHolderCreator() {
        return FollowFilterBannerHolder::new;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_follow_community_banner;
    }

    /**
     * Holder for the list binding that bindData fills.
     */
    public static class FollowFilterBannerHolder extends BaseViewHolder<RecyclerListBinding4> {

        public FollowFilterBannerHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
