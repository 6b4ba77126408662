// Stand-in for the device-security SDK's key holder (obfuscated g.y.i.b, not served by Maven Central):
// holds no built-in key; the dynamic key is the one the app stored after a key exchange.
package g.y.i;

import android.content.Context;

public class b {
    private static final b INSTANCE = new b();

    /** The local key the SDK would derive; none here, so the app skips storing an exchanged key. */
    public static String b;
    /** The SDK's built-in init key; none here. */
    public static String c = "";
    /** The last exchanged server key. */
    public static String d;

    public static b a() {
        return INSTANCE;
    }

    public String b(Context context) {
        if (d != null) {
            return d;
        }
        return context == null ? null : context.getSharedPreferences("ssconfig", Context.MODE_PRIVATE).getString("uuid", null);
    }
}
