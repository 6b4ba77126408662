/*
 * Page-list view contract that also supplies a community string through getCommunity.
 */
package app.setting.community.view;

import app.pagelist.view.PageListView;

public interface CommunityInfoView extends PageListView {

    String getCommunity();
}
