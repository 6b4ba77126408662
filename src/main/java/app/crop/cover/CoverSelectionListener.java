/*
 * Empty marker type; CoverPagerAdapter casts it to CoverPanel.SelectionHandler before use.
 */
package app.crop.cover;

public interface CoverSelectionListener {
}
