/*
 * Builds the text block used as a profile page's loading info. Its heading is loaded from a string
 * resource.
 */
package ui.profile;

import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;

public final class ProfileMessageHelper {

    public static TextBlockItem createLoadingInfo(ProfilePageView page) {
        TextBlockItem textBlockItem = new TextBlockItem();
        textBlockItem.heading = ViewUtils.getString(2131886278);
        return textBlockItem;
    }
}
