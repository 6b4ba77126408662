package app.core.module.feature.search.listener;

import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;

import g.n0.b.q.search.RecentSearchListener;

/**
 * Taps on a hot word of the find list search it in the search page, as a recent keyword does.
 */
public class FindSearchListener implements RecentSearchListener {
    public final SearchActivity activity;

    public FindSearchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClearHistory() {
        // The find list is not history; there is nothing to clear.
    }

    @Override
    public void onItemSelected(String text) {
        activity.onItemSelected(text);
    }
}
