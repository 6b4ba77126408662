// Stand-in for China Unicom one-click login SDK com.unicom.xiaowo.account.shield (not served by Maven Central): click callback of a custom view on the auth page.
package com.unicom.xiaowo.account.shield;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
