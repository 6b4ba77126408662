/*
 * Keeps the logged-in user's entity in memory and mirrors it as JSON in a preference file. onInit
 * parses the stored JSON; when parsing yields null, it substitutes an empty entity holding an
 * empty SimpleUserInfo, so userInfo is non-null after init. Both write methods change the
 * in-memory value first and then rewrite the whole JSON string.
 */
package app.cache.entity;

import android.content.Context;

import app.prefs.PreferenceStore;
import app.json.GsonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

public class LoginUserStore extends PreferenceStore {
    public LoginUserStore(final Context context) {
        super(context, "sp_login_user_info_data");
    }

    public CommonUserInfoEntity userInfo;
    private static final String KEY_USER_INFO = "key_login_user_info";

    @Override
    public void onInit() {
        userInfo = GsonUtils.fromJson(prefs.getString(KEY_USER_INFO, ""), CommonUserInfoEntity.class);
        if (userInfo == null) {
            userInfo = new CommonUserInfoEntity();
            userInfo.setUserInfo(new SimpleUserInfo());
        }
    }

    /**
     * The passed object becomes the cached one, so later updateUserInfo calls modify this same
     * instance.
     */
    public void saveUserInfo(CommonUserInfoEntity entity) {
        userInfo = entity;
        putString(KEY_USER_INFO, GsonUtils.toJson(userInfo));
    }

    /**
     * Posts the new info on the LiveEventBus channel keyed by its uid, so observers of that uid
     * receive it. The nested info is then replaced and the entity re-saved. userInfo must already
     * be non-null, which onInit ensures.
     */
    public void updateUserInfo(SimpleUserInfo imUserInfo) {
        LiveEventBus.get(imUserInfo.getUid()).post(imUserInfo);
        userInfo.setUserInfo(imUserInfo);
        putString(KEY_USER_INFO, GsonUtils.toJson(userInfo));
    }
}
