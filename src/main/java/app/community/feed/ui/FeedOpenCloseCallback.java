/*
 * Opens the feed's detail page when the open suffix of a feed item's collapsible text is tapped,
 * passing the feed id and the item's statistics position. Nothing happens while the item's
 * isTeenagerModel flag is set.
 */
package app.community.feed.ui;

import com.pelrotia.zhiqiu.business.community.activity.CommunityFeedDetailActivity;
import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;

import app.ui.feed.items.BaseFeedItem;

public class FeedOpenCloseCallback extends CustomExpandableTextView.OpenCloseCallback {
    public final ItemCommunityFeedModel feedModel;

    public FeedOpenCloseCallback(ItemCommunityFeedModel feedModel2) {
        this.feedModel = feedModel2;
    }

    @Override
    public void onOpenClicked() {
        if (!((BaseFeedItem) this.feedModel).isTeenagerModel) {
            CommunityFeedDetailActivity.launchFeed(((BaseFeedItem) this.feedModel).itemFeedData.getFeedId(), this.feedModel.getPosition());
        }
    }
}
