/*
 * Search sort orders, each carrying its lowercase string value.
 */
package app.search.pager;

public enum SearchOrder {
    // 热度 最新
    HOT("hot"),
    NEW("new");

    public String value;

    SearchOrder(String value) {
        this.value = value;
    }
}
