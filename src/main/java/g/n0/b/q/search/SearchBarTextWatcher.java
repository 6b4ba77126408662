package g.n0.b.q.search;

import app.support.text.TextChecks;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelrotia.zhiqiu.widget.search.SearchBar;


/**
 * Forwards each finished edit of the search field to the bar's listener.
 */
public class SearchBarTextWatcher implements TextWatcher {
    public final SearchBar searchBar;

    public SearchBarTextWatcher(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // In real-time mode every change, including empty text, is reported unchecked; with no
        // listener nothing is reported.
        if (this.searchBar.realTime) {
            SearchBarListener searchBarListener = this.searchBar.searchStateListener;
            if (searchBarListener != null) {
                searchBarListener.onTextChanged(s.toString());
                return;
            }
            return;
        }
        // Outside real-time mode only a cleared field is reported (the screen goes back to its
        // history); a typed word is searched by the keyboard's search key.
        if (this.searchBar.searchStateListener != null && TextChecks.isEmpty(s.toString())) {
            this.searchBar.searchStateListener.onTextChanged(s.toString());
        }
    }
}
