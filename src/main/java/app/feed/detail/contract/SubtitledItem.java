package app.feed.detail.contract;

/**
 * Extends {@link NamedItem} with a subtitle.
 */
public interface SubtitledItem extends NamedItem {
    /**
     * Implementers must still supply the name and description from NamedItem.
     */
    String getSubtitle();
}
