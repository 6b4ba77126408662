/*
 * Supplies shared plumbing for AuthManager2 implementations. init keeps the config and lazily
 * creates one main-looper Handler. notifyNumber and notifyToken wrap a string in a Payload and
 * post it to that handler, which hands it to the current callback on the main thread, whichever
 * thread the subclass reports from.
 */
package auth.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import common.util.Maps;

import java.util.Map;

/**
 * Common functions implemented with abstract classes
 */

public abstract class AuthManagerBase implements AuthManager2 {

    public AuthConfig config;

    public NumberCallback offerNumberCallback;
    public TokenCallback tokenCallback;


    /**
     * Drops the value when no number callback is set and otherwise posts it; it needs the handler
     * that init creates.
     */
    public void notifyNumber(String number) {

        if (offerNumberCallback != null) {

            String.format("OffNumber:%s", number);
            Message message = Message.obtain();
            message.what = 675;
            message.obj = new Payload(null, number);
            handler.sendMessage(message);

        }
    }

    public void notifyToken(String token) {

        if (tokenCallback != null) {

            String.format("token:%s", token);
            Message message = Message.obtain();
            message.what = 426;
            message.obj = new Payload(null, token);
            handler.sendMessage(message);

        }
    }

    public Handler handler;

    @Override
    public Map<String, String> getRequestHeaderMap() {
        return Maps.mapOf("Content-Type", "application/x-www-form-urlencoded", "User-Agent", "android");
    }

    /**
     * Subclasses must call this. A null config throws; a second call replaces config but keeps the
     * existing handler.
     */
    @CallSuper
    @Override
    public int init(AuthConfig authConfig) {

        if (authConfig == null) {
            throw new IllegalStateException("authManagerConfig must not be null!");
        }
        this.config = authConfig;

        if (handler == null) {
            // Delivers callback results on the main thread: 675 = number, 426 = token
            handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull final Message msg) {
                    // The callback field is read at delivery rather than at post time, so a
                    // callback replaced in between receives the value.
                    final Payload payload = (Payload) msg.obj;
                    switch (msg.what) {
                        case 675:
                            if (null != offerNumberCallback) {
                                offerNumberCallback.onNumber(payload.value);
                            }
                            break;
                        case 426:
                            if (null != tokenCallback) {
                                tokenCallback.onToken(payload.value);
                            }
                            break;
                    }
                    return true;
                }
            });
        }
        // Returns the subclass's carrier type.
        return getISPType();

    }


    public class Payload {
        public String value;

        public Payload(String tag, String value) {
            this.value = value;
        }
    }

}
