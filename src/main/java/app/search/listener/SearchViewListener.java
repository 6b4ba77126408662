/*
 * Recent-search listener that hands the text of a selected history entry to
 * SearchActivity.onItemSelected. onClearHistory does nothing here.
 */
package app.search.listener;

import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;

import g.n0.b.q.search.RecentSearchListener;

public class SearchViewListener implements RecentSearchListener {
    public final SearchActivity activity;

    public SearchViewListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(String content) {
        activity.onItemSelected(content);
    }

    @Override
    public void onClearHistory() {

    }
}
