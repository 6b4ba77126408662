/*
 * Search view that also takes on every TogetherChatView method and adds none.
 */
package app.search.view;

import app.im.plan.TogetherChatView;

public interface SearchDetailView extends SearchBaseView, TogetherChatView {
}
