/*
 * Two constants, FeedNote then FeedCommunity; the explicit constructor does nothing.
 */
package app.detail.fragment;

public enum FeedKind {
    FeedNote,
    FeedCommunity;

    FeedKind() {
    }
}
