// Stand-in for the ijk media streamer's network helper (tv.danmaku.ijk.media.logManger; the streamer SDK is not served): network type and free memory for the push log.
package tv.danmaku.ijk.media.logManger;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    private Context context;

    public NetUtil(Context context) {
        this.context = context != null ? context.getApplicationContext() : null;
    }

    /** Whether the active network is Wi-Fi. */
    public boolean isWifi() {
        Context c = context;
        if (c == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Memory the VM can still take, in bytes. */
    public long getAvailMemory() {
        Runtime rt = Runtime.getRuntime();
        return rt.maxMemory() - (rt.totalMemory() - rt.freeMemory());
    }

    public void release() {
        context = null;
    }
}
