package app.community.feed.ui;

import android.view.View;

import com.pelrotia.zhiqiu.business.detail.activity.DetailActivity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import app.core.SingleCallback;

public final class CommunityItemAction implements SingleCallback {
    public final ItemCommunityDataEntity itemData;

    public CommunityItemAction( final ItemCommunityDataEntity itemData ) {
        this.itemData = itemData;
    }

    @Override
    public final void accept(final Object o) {
        final ItemCommunityDataEntity itemCommunityDataEntity = this.itemData;
        final View view = (View) o;
        DetailActivity.startCommunityDetail(itemCommunityDataEntity, null);
    }
}
