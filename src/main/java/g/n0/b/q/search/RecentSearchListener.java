/*
 * Callbacks for clearing the recent search history and for choosing one of its entries.
 */
package g.n0.b.q.search;

public interface RecentSearchListener {
    void onClearHistory();

    void onItemSelected(String text);
}
