/*
 * Offers a static attachView entry point that accepts a ThirdPartyAuthView and returns without
 * acting on it.
 */
package app.setting.community.view;

public final class ViewHolderHelper {

    public static void attachView(ThirdPartyAuthView view) {
    }
}
