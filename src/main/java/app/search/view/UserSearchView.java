/*
 * Search view that also supplies a uid string and a TextBlockItem profile.
 */
package app.search.view;

import app.ui.feed.items.TextBlockItem;

public interface UserSearchView extends SearchBaseView {

    String getUid();

    TextBlockItem getProfile();
}
