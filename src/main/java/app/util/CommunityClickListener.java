/*
 * Bridges a single-argument callback to ViewUtils.handleCommunityItemAction. accept casts its
 * argument to String and passes it on with the stored activity, community item and follow-up
 * callback. A non-String argument throws ClassCastException, while null passes the cast.
 */
package app.util;
import app.ui.util.ViewUtils;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import app.core.SingleCallback;

public final class CommunityClickListener implements SingleCallback {
    public final FragmentActivity activity;
    public final ItemCommunityDataEntity item;
    public final SingleCallback callback;

    public CommunityClickListener(FragmentActivity activity, ItemCommunityDataEntity entity,
                                  SingleCallback singleCallback) {
      this.activity = activity;
      item = entity;
      callback = singleCallback;
    }

    @Override
    public final void accept(Object answer) {
      ViewUtils.handleCommunityItemAction(activity, item, callback, (String) answer);
    }
  }
