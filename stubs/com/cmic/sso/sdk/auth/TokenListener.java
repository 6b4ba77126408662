// Stand-in for China Mobile one-click login SDK com.cmic.sso (not served by Maven Central): result callback of number prefetch and login.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
