/*
 * Holds a token together with the session's user store, both fixed at construction.
 */
package app.net.config;

import android.text.TextUtils;

import app.cache.entity.LoginUserStore;
import app.common.misc.SessionUtils;

/**
 * 认证状态管理器
 */
public class SessionState {
    public final String token;
    public final LoginUserStore storage;

    public SessionState(String token) {
        this.token = token;
        this.storage = SessionUtils.getConfig().getUserStore();
    }

    public boolean hasToken() {
        // Checks SessionUtils.getUid2, not the token field.
        return !TextUtils.isEmpty(SessionUtils.getUid2());
    }
}
