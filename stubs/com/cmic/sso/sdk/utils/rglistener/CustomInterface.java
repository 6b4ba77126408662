// Stand-in for China Mobile one-click login SDK com.cmic.sso (not served by Maven Central): click callback of a view added to the auth page.
package com.cmic.sso.sdk.utils.rglistener;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
