// Stand-in for the device-security SDK's context holder (obfuscated g.y.i.a, not served by Maven Central).
package g.y.i;

import android.content.Context;

public class a {
    public static Context a;
}
