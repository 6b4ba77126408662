/*
 * Opens the wallet main screen for goto_wallet, ignoring the uri and params.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.wallet.ui.WalletMainActivity;

public class WalletRoute extends UriHostRouteHandler {

    public WalletRoute() {
        super("goto_wallet");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        WalletMainActivity.launch();
    }
}
