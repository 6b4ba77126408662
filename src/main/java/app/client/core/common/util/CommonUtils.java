package app.client.core.common.util;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.pelrotia.zhiqiu.common.api.BlackUserApi;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.File;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;

/**
 * Shared helpers known to callers as CommonUtils; the members live in ViewUtils.
 */
public class CommonUtils extends ViewUtils {

    /**
     * Resolves a remote image URL to a local file through Glide's disk cache, downloading it when
     * needed, off the main thread. The callback runs on the main thread with the file path, or
     * with "" when the image could not be fetched.
     */
    public static void resolveUrl(String url, SingleCallback<String> callback) {
        new Thread(() -> {
            String path = "";
            try {
                File file = Glide.with(ViewUtils.appContext).downloadOnly().load(url).submit().get();
                if (file != null && file.exists()) {
                    path = file.getAbsolutePath();
                }
            } catch (Exception ignored) {
                // left empty: the caller falls back to its own local copy
            }
            String result = path;
            ThreadUtils.post(() -> callback.accept(result));
        }, "resolve-url").start();
    }

    /**
     * Adds the user to the blacklist (black true) or removes them; on success the user's flag
     * follows and a toast confirms.
     */
    public static void setBlacklist(FragmentActivity activity, boolean black, SimpleUserInfo user) {
        if (user == null) {
            return;
        }
        RequestFactory.requestFor(activity).setApi(new BlackUserApi(black, user.getUid())).execute(new ResponseCallback(true) {
            @Override
            public void onSucceed(Object o) {
                user.isBlack = black;
                ToastUtils.show(black ? "已拉黑" : "已取消拉黑");
            }
        });
    }
}
