/*
 * Edits the community's navigation bar topics. entityMap, keyed by slot index, is seeded from
 * currentCommunity.getNavigationBar() when the view is inflated. init then rebuilds two rows: a
 * label for every map entry, and seven tappable slots for indices 3 to 9. Tapping a slot stores
 * its index in clickIndex and opens the topic search. onActivityResult puts the chosen topic into
 * that slot, then commit writes the map back into the bar list and sends the ids of slots 3 and
 * up, and init redraws.
 */
package com.pelrotia.zhiqiu.business.setting.fragment.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.chinatelecom.account.sdk.R;

import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityManagerActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityNavigationBarPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

import app.common.util.AppUtils;
import app.databinding2.DualLinearBinding;
import app.databinding2.DualTextBinding;
import app.json.GsonUtils;
import app.list.presenter.PageStateHelper;
import app.list.presenter.PageView;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityNavigationBarSettingFragment extends BaseMVPFragment<CommunityNavigationBarPresenter, DualLinearBinding> implements PageView {

    /**
     * Index of the last tapped slot; onActivityResult relies on it still holding that value when
     * the search returns.
     */
    public int clickIndex;

    /**
     * Slot index to topic; slots 3 to 9 may have no entry until a topic is chosen for them.
     */
    public Map<Integer, ItemTopicEntity> entityMap = new HashMap<>();

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_community_set_navigation;
    }

    @Override
    public void onInflated(View contentView, @Nullable Bundle savedInstanceState) {

        // Indices 0, 1 and 2 come from the existing bar and are shown as labels but never offered
        // as editable slots.
        for (int i = 0; i < CommunityManagerActivity.currentCommunity.getNavigationBar().size(); i++) {
            entityMap.put(i, CommunityManagerActivity.currentCommunity.getNavigationBar().get(i));
        }

        init();
    }

    private void init() {

        // Both rows are cleared first because init runs again after each pick; without this every
        // view would be appended a second time.
        binding.linearFirst.removeAllViews();
        binding.linearSecond.removeAllViews();

        for (Map.Entry<Integer, ItemTopicEntity> entry : entityMap.entrySet()
        ) {
            LargerSizeTextView cb = new LargerSizeTextView(getContext());
            cb.setTextSize(15);
            // Only the entry with key 0 gets the black color; every other label uses color_190.
            cb.setTextColor(ViewUtils.getColor(entry.getKey() == 0 ? R.color.black : R.color.color_190));
            cb.setPadding(0, 0, CommonUtils.dp2px(35), 0);
            cb.setText(entry.getValue().getName());
            binding.linearFirst.addView(cb);
        }

        // i runs from 3 through 9, so there are always seven slots whatever the bar size; entries
        // with keys above 9 appear only in the first row.
        for (int i = 3; i < 10; i++) {

            View itemView = CommonUtils.inflate(R.layout.item_community_navigation);

            DualTextBinding itemBinding = DataBindingUtil.bind(itemView);

            // If the inflated layout yields no binding, that slot is left out of the row.
            if (itemBinding == null) {
                continue;
            }

            ItemTopicEntity entity = entityMap.get(i);

            if (entity == null) {
                itemBinding.textSecond.setText(2131886519);
                itemBinding.textFirst.setText(2131886620);
            } else {
                itemBinding.textSecond.setText(entity.getName());
                itemBinding.textFirst.setText(2131886996);
            }

            // Copied to an effectively final local so the click lambda captures this slot's index
            // rather than the loop variable.
            int clickedPosition = i;

            ViewUtils.setOnClick(itemView, v -> {
                clickIndex = clickedPosition;

                SearchActivity.openTopicSearchForResult(getCurrentActivity());
            });

            itemView.setPadding(0, 0, 0, CommonUtils.dp2px(11));

            binding.linearSecond.addView(itemView);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data leaves the map and the bar unchanged.
        if (data == null) {
            return;
        }

        switch (requestCode) {
            case 1001:
                String content = data.getStringExtra("key_data");
                ItemTopicEntity itemTopicEntity = GsonUtils.fromJson(content, ItemTopicEntity.class);
                // Fills or overwrites the last tapped slot; for example, tapping slot 5 on a bar
                // of four entries adds key 5 to the map.
                entityMap.put(clickIndex, itemTopicEntity);

                // Saves from the updated map first, then redraws from the same map.
                commit();

                init();

                break;
        }
    }

    public void commit() {
        List<String> res = new ArrayList<>();
        int position = 0;

        // Copies entries into the bar by running position, not by slot key: if the map yields keys
        // 0, 1, 2 and 5, slot 5's topic is written to position 3.
        for (Map.Entry<Integer, ItemTopicEntity> entry : entityMap.entrySet()
        ) {
            // only the slots from index 3 on are editable topics
            if (entry.getKey() >= 3) {
                res.add(entry.getValue().getId());
            }

            // Positions past the current list end are appended and earlier ones replaced, so the
            // list can grow here but never shrinks.
            if (position >= CommunityManagerActivity.currentCommunity.getNavigationBar().size()) {
                CommunityManagerActivity.currentCommunity.getNavigationBar().add(entry.getValue());
            } else {
                CommunityManagerActivity.currentCommunity.getNavigationBar().set(position, entry.getValue());
            }
            position++;
        }

        // Only the ids from slots 3 and up are sent, as a JSON array under the topics field of
        // this community.
        AppUtils.updateCommunity(
                CommunityManagerActivity.currentCommunity.getId(),
                "topics",
                GsonUtils.toJson(res),
                null
        );

    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    /**
     * This page has no paging, so the load-more and stop-refresh callbacks do nothing.
     */
    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200L);
    }

    @Override
    public void stopRefresh() {

    }
}
