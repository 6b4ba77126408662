/*
 * Opens an in-app web page for goto_webview after checking the url param. It returns early on null
 * params or an empty url. It shows a toast and stops when SessionUtils.isForeignHost flags the
 * url. Otherwise it re-parses the whole params object as a GotoBean.PrmBean and passes that to the
 * page.
 */
package app.deeplink.route.handler;

import android.net.Uri;
import android.text.TextUtils;

import app.util.ToastUtils;
import app.json.GsonUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;
import app.common.misc.SessionUtils;

import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;

import org.json.JSONObject;

public class WebViewRoute extends UriHostRouteHandler {

    public WebViewRoute() {
        super("goto_webview");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        JSONObject params = request.params;
        if (params == null) {
            return;
        }
        String url = params.optString("url");
        String title = params.optString("title");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (SessionUtils.isForeignHost(url)) {
            ToastUtils.show("非法的域名！！！");
            return;
        }
        // The bean is built from every param, not only url and title, so extra keys in the link
        // reach the web page.
        GotoBean.PrmBean jumpBean = GsonUtils.fromJson(params.toString(), GotoBean.PrmBean.class);

        // org.json's optString returns the text "null" for a JSON null, so that value and an empty
        // title both become an empty string.
        CommonWebViewActivity.start(url, TextUtils.isEmpty(title) || TextUtils.equals("null", title) ? "" : title, jumpBean);
    }
}
