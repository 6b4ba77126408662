/*
 * Page list view contract that adds no members of its own.
 */
package app.feed.detail.contract;

import app.pagelist.view.PageListView;

public interface FeedItemContract extends PageListView {
}
