/*
 * Relays soft keyboard show and hide events to the search bar as a true or false keyboard state.
 * The height passed to onKeyboardShown is not used.
 */
package g.n0.b.q.search;

import com.pelrotia.zhiqiu.widget.search.SearchBar;

import app.keyboard.KeyboardLayoutListener;

public class SearchBarVisibilityListener implements KeyboardLayoutListener.KeyboardListener {
    public final SearchBar searchBar;

    public SearchBarVisibilityListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        this.searchBar.updateKeyboardState(true);
    }

    @Override
    public void onKeyboardHidden() {
        this.searchBar.updateKeyboardState(false);
    }
}
