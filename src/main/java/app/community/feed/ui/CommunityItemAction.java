/*
 * Callback that opens the community detail screen for one feed entry when it is invoked with a
 * clicked view.
 */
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
    public final void accept(final Object clicked) {
        // The argument must be a View, or this cast throws ClassCastException before the detail
        // screen opens.
        final View view = (View) clicked;
        DetailActivity.startCommunityDetail(itemData, null);
    }
}
