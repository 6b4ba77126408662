/*
 * Page list view exposing name, description, community type and community id.
 */
package app.feed.detail.contract;

import app.pagelist.view.PageListView;

public interface NamedItem extends PageListView {
    String getName();
    String getDescription();
    String getCommunityType();
    String getCommunityId();
}
