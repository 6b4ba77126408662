package app.feed.detail.contract;

/**
 * Extends {@link NamedItem} with an extra string.
 */
public interface ExtraItem extends NamedItem {
    /**
     * Implementers must also provide the name and description inherited from NamedItem.
     */
    String getExtra();
}
