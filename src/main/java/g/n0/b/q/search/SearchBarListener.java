package g.n0.b.q.search;

/**
 * Callbacks from the search bar, for cancelling and for each reported change of the entered text.
 */
public interface SearchBarListener {
    void onCancel();

    void onTextChanged(String text);

    /** The search key was pressed; by default the text is searched like any other change. */
    default void onSearch(String text) {
        onTextChanged(text);
    }
}
