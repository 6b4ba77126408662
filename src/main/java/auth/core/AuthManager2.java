/*
 * Contract for a carrier login provider: init first, then pre-fetch the number or open the login
 * page, with results arriving through the callbacks.
 */
package auth.core;

import android.content.Context;

import java.util.Map;

public interface AuthManager2 {


    @Deprecated
    void openLoginAuth(TokenCallback loginAdapterListener);

    void openLoginAuth(Context context, TokenCallback loginAdapterListener);

    void offerNumber(NumberCallback offerNumberAdapterListener);

    void closeAuthActivity();

    int getISPType();

    Map<String, String> getRequestHeaderMap();

    Map<String, String> getRequestBodyMap();

    int init(AuthConfig authConfig);

}
