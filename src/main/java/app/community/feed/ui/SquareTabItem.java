/*
 * Binds one community square tab card: a title, a city selector for school tabs, and either a grid
 * of community tiles or an info block describing an empty state. bindData chooses a branch from
 * the tab type, the fine-location permission and whether the tab's list is empty. The branch sets
 * emptyType, which decides both the texts showEmptyState writes and what launch() does when the
 * action text or city selector is tapped. The holder remembers the info block's original height so
 * that one tab's changed height is undone when the view is reused.
 */
package app.community.feed.ui;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.entity.CommunityTabEmptyType;
import com.pelrotia.zhiqiu.business.community.entity.TabType;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunitySquarePresenter;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityTabEntity;
import com.pelrotia.zhiqiu.common.entity.LocationBean;

import java.util.Arrays;

import app.common.misc.SessionUtils;
import app.databinding2.GridInfoBinding;
import app.image.ImageLoader;
import app.recycler.BaseAdapter;
import app.recycler.RecyclerViewHolder;
import app.list.presenter.BasePresenterModel;
import app.list.presenter.holder.BaseViewHolder;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

public class SquareTabItem extends BasePresenterModel<CommunitySquarePresenter, SquareTabItem.SquareTabHolder> {

    public ItemCommunityTabEntity tabEntity;
    /**
     * Starts as NONE; only the empty-state branches of bindData assign it, and click handlers read
     * it at tap time.
     */
    public CommunityTabEmptyType emptyType = CommunityTabEmptyType.NONE;
    public boolean hideSpacer;
    public boolean hideHeader;

    public SquareTabItem(boolean hideSpacer, ItemCommunityTabEntity tabEntity, boolean hideHeader) {
        this.tabEntity = tabEntity;
        this.hideHeader = hideHeader;
        this.hideSpacer = hideSpacer;
    }

    /**
     * Callers assign emptyType first, since its title tip, tip text and action text fill the three
     * info views.
     */
    public final void showEmptyState(GridInfoBinding binding){
        //显示空状态信息
        binding.gridLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.gridLayout, View.GONE);
        binding.infoLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.infoLayout, View.VISIBLE);
        binding.subtitleText.setText(emptyType.titleTip);
        binding.tagText.setText(emptyType.tipText);
        binding.titleText.setText(emptyType.actionText);
        binding.titleText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.titleText, View.VISIBLE);
    }

    @Override
    public void bindData(@NonNull RecyclerViewHolder holder) {
        SquareTabHolder tabHolder = (SquareTabHolder) holder;
        GridInfoBinding binding = tabHolder.binding;
        ViewGroup.LayoutParams infoParams = binding.infoLayout.getLayoutParams();
        // The first bind captures the inflated height, and every bind restores it. This is needed
        // because the empty follow branch shrinks the same reused info block to 112 dp.
        if (tabHolder.infoHeight == null) {
            tabHolder.infoHeight = infoParams.height;
        }
        infoParams.height = tabHolder.infoHeight;
        binding.infoLayout.setLayoutParams(infoParams);

        binding.detailText.setText(tabEntity.getTitle());

        int dividerVisibility = hideHeader ? View.GONE : View.VISIBLE;
        binding.dividerView.setVisibility(dividerVisibility);
        VdsAgent.onSetViewVisibility(binding.dividerView, dividerVisibility);
        int spacerVisibility = hideSpacer ? View.GONE : View.VISIBLE;
        binding.spacer.setVisibility(spacerVisibility);
        VdsAgent.onSetViewVisibility(binding.spacer, spacerVisibility);

        // Only school tabs show the location icon and city text; FOLLOW tabs get their own empty
        // layout below.
        final boolean isSchool = tabEntity.getTabType() == TabType.SCHOOL;
        boolean isAddTab = tabEntity.getTabType() == TabType.FOLLOW;
        binding.iconImage.setVisibility(isSchool ? View.VISIBLE : View.GONE);
        int cityVisibility = isSchool ? View.VISIBLE : View.GONE;
        binding.subtitleText.setVisibility(cityVisibility);
        VdsAgent.onSetViewVisibility(binding.subtitleText, cityVisibility);

        final LocationBean bean = SessionUtils.getConfig().getCache().getCachedLocation();
        // With no cached location the city text is empty.
        final String city = bean == null ? "" : bean.getCity();

        binding.subtitleText.setText(city);
        final boolean isSchoolTab = isSchool;
        // Not a school tab, or permission already granted, only shows a toast. Otherwise
        // emptyType.launch() runs, and for a school tab without permission bindData has set
        // emptyType to OPEN_LOCATION.
        ViewUtils.setClickListeners(Arrays.asList(binding.subtitleText, binding.iconImage), anchor -> {
            if (!isSchoolTab || app.ui.util.ViewUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                ToastUtils.show("去选择城市");
            } else {
                emptyType.launch();
            }
        });

        // Uses emptyType as it stands when tapped, not when this listener was attached.
        ViewUtils.setClickListener(binding.titleText, anchor -> {
            emptyType.launch();
        });

        // A school tab lacking fine-location permission always shows the open-location state,
        // whatever its list holds.
        if (isSchool && !app.ui.util.ViewUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            emptyType = CommunityTabEmptyType.OPEN_LOCATION;
            showEmptyState(binding);
        } else if (isSchool && ViewUtils.isEmpty(tabEntity.getList())) {
            emptyType = CommunityTabEmptyType.TO_CREATE;
            // titleTip is written onto the shared TO_CREATE object, so the city stays on it for
            // any later use of that value.
            emptyType.titleTip = city;
            showEmptyState(binding);
        } else if (isAddTab && ViewUtils.isEmpty(tabEntity.getList())) {
            binding.gridLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.gridLayout, View.GONE);
            binding.infoLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.infoLayout, View.VISIBLE);
            ViewGroup.LayoutParams params = binding.infoLayout.getLayoutParams();
            params.height = app.ui.util.ViewUtils.dp2px(112.0F);
            binding.infoLayout.setLayoutParams(params);
            binding.titleText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.titleText, View.GONE);
            binding.tagText.setText(2131886859);
        } else {
            binding.infoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.infoLayout, View.GONE);
            ItemCommunityTabEntity itemTab = tabEntity;
            // Clears tiles from a previous bind of this reused view before adding new ones.
            binding.gridLayout.removeAllViews();
            if(ViewUtils.isEmpty(itemTab.getList())) {
                emptyType = CommunityTabEmptyType.TO_CREATE;
                showEmptyState(binding);
                // Reuses the create-state layout but replaces its tip text with a string resource.
                binding.tagText.setText(ViewUtils.getString(2131886749));
            } else {
                binding.gridLayout.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.gridLayout, View.VISIBLE);
                // Tiles across the widest row, capped at three.
                int count = Math.min(itemTab.getList().size(), 3);
                // Width of one tile. For example, a 1080 px screen at density 3 gives (1080 - 372)
                // / 3 = 236 px.
                int maxWidth = (app.ui.util.ViewUtils.getScreenWidth() - app.ui.util.ViewUtils.dp2px(124.0F)) / 3;
                // Row count is size divided by 3, rounded up: 7 items give 3 rows and 6 items give
                // 2.
                int row = itemTab.getList().size() % 3 == 0 ? itemTab.getList().size() / 3 : (itemTab.getList().size() / 3 + 1);
                ViewGroup.LayoutParams params = binding.gridLayout.getLayoutParams();
                // Adds the 5 dp gaps between tiles: two tiles at density 3 give 472 + 15 = 487 px.
                params.width = maxWidth * count + app.ui.util.ViewUtils.dp2px(5*(count - 1));
                // Each row gets 95 dp.
                params.height = app.ui.util.ViewUtils.dp2px(95.0F)*row;
                binding.gridLayout.setLayoutParams(params);
                for (int i = 0; i < itemTab.getList().size(); i++) {
                    final ItemCommunityDataEntity item = itemTab.getList().get(i);
                    View gridItemView = app.ui.util.ViewUtils.inflate(2131558679);
                    ImageView imageView = gridItemView.findViewById(R.id.icon_image);
                    TextView textView = gridItemView.findViewById(R.id.title_text);
                    TextView descText = gridItemView.findViewById(R.id.desc_text);
                    ImageLoader.loadCircleCrop(item.getIcon(), imageView);
                    textView.setText(item.getName());
                    descText.setText(item.getDesc());
                    ViewUtils.setClickListener(gridItemView, new CommunityItemAction(item));

                    // Tile i goes to row i / 3 and column i % 3; for i = 4 that is row 1, column
                    // 1. Weight 1 with zero width and height lets the tiles share the cell space
                    // evenly.
                    GridLayout.Spec row_spce = GridLayout.spec(i / 3, 1.0f);
                    GridLayout.Spec con_spce = GridLayout.spec(i % 3, 1.0f);
                    GridLayout.LayoutParams param = new GridLayout.LayoutParams(row_spce, con_spce);
                    param.width = 0;
                    param.height = 0;
                    // Only the middle column gets 5 dp margins on each side, which forms the two
                    // gaps counted in the grid width.
                    if((i % 3) == 1) {
                        param.leftMargin = app.ui.util.ViewUtils.dp2px(5.0F);
                        param.rightMargin = app.ui.util.ViewUtils.dp2px(5.0F);
                    }
                    binding.gridLayout.addView(gridItemView, param);
                }
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_community_right_card;
    }

    @NonNull
    @Override
    public BaseAdapter.ViewHolderCreator<SquareTabHolder> getViewHolderCreator() {
        return SquareTabHolder::new;
    }

    public static class SquareTabHolder extends BaseViewHolder<GridInfoBinding> {

        /**
         * Null until the first bind records the inflated info height.
         */
        private Integer infoHeight;

        public SquareTabHolder(View itemView) {
            super(itemView);
        }
    }
}
