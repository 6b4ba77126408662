/*
 * Captures List<SimpleUserInfo> as a runtime Type so Gson can parse the @ user list.
 */
package app.comment.ui;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.util.List;

public final class SimpleUserInfoListToken extends TypeToken<List<SimpleUserInfo>> {
}
