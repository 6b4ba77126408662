/*
 * An overlay panel that lists communities in a four-column grid for filtering the follow feed.
 * setCommunityItems rebuilds the list from scratch and marks the entry matching the current
 * selection. It caps the height once there are more than three rows. Each entry's tap toggles its
 * selection and hands it to the caller's callback. The close image posts
 * HomeMaskVisibleEvent(false) on LiveEventBus under the event class's simple name.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.entity.FollowFilterType;
import com.pelrotia.zhiqiu.business.home.entity.HomeMaskVisibleEvent;
import com.pelrotia.zhiqiu.business.home.entity.ItemCommunityBannerData;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import app.list.ModelAdapter;
import app.home.cell.CommunityBannerItem;
import app.core.SingleCallback;
import app.ui.click.ClickUtils;
import app.ui.util.ViewUtils;

import java.util.List;

public class FollowCommunityFilterView extends FrameLayout {

    public RecyclerView recyclerView;

    public ModelAdapter adapter = new ModelAdapter();

    public FollowCommunityFilterView(Context context) {
        this(context, null);
    }

    public FollowCommunityFilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowCommunityFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View rootView = ViewUtils.inflate(R.layout.layout_home_mask);
        rootView.setBackgroundResource(2131231389);
        // The inflated root becomes this frame's only child, so the findViewById calls search
        // inside it.
        addView(rootView);

        ImageView maskCloseImage = findViewById(R.id.iv_mask);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setItemAnimator(null); // 关闭动画
        // Four columns, matching the row count worked out in setCommunityItems.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        ClickUtils.setOnClick(maskCloseImage, v -> {
            LiveEventBus.get(HomeMaskVisibleEvent.class.getSimpleName())
                    .post(new HomeMaskVisibleEvent(false));
        });
    }

    public void setCommunityItems(ItemCommunityBannerData followSelectedData,  List<ItemCommunityDataEntity> communityItemData, SingleCallback<ItemCommunityBannerData> callback) {
        // Old entries are cleared first, so repeated calls replace the list instead of appending
        // to it.
        adapter.clearModels();
        // Ceiling division by 4. For example, 9 items give 2 + 1 = 3 rows, and 8 give 2.
        int itemCount = communityItemData.size() % 4 == 0 ? communityItemData.size() / 4 : communityItemData.size() / 4 + 1; // 几行
        // Only more than three rows sets a fixed height. Three or fewer rows leave the current
        // height as it is.
        if (itemCount > 3) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = ViewUtils.dp2px(350); // 最多显示3行
            recyclerView.setLayoutParams(layoutParams);
        }
        for (ItemCommunityDataEntity i : communityItemData) {
            ItemCommunityBannerData data = new ItemCommunityBannerData(FollowFilterType.TARGET_COMMUNITY, i);
            // An entry is selected only when the current filter targets a community and the ids
            // match. TextUtils.equals treats two nulls as equal.
            data.setSelected(followSelectedData.getFilterType() == FollowFilterType.TARGET_COMMUNITY && TextUtils.equals(followSelectedData.getId(), data.getId()));
            CommunityBannerItem item = new CommunityBannerItem(data, 4, ViewUtils.dp2px(55), true);
            // Each tap flips the entry's selection. Deselecting switches its filter type to
            // MIXTURE before it reaches the callback.
            item.listener = data1 -> {
                data1.setSelected(!data1.isSelected());
                if (!data1.isSelected()) {
                    data1.setFilterType(FollowFilterType.MIXTURE);
                }
                callback.accept(data1);
            };
            ModelAdapter modelAdapter = adapter;
            // Appends straight to models and notifies one insertion at the old size. For example,
            // a size of 3 means an insertion at position 3.
            int size = modelAdapter.models.size();
            modelAdapter.models.add(item);
            modelAdapter.notifyItemInserted(size);
        }
    }
}
