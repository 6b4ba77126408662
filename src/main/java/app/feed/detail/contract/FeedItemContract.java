package app.feed.detail.contract;

import app.main.module.common.page.list.view.PageListView;

/**
 * Marker contract that adds nothing to PageListView.
 */
public interface FeedItemContract extends PageListView {
}
