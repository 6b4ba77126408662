package app.ui.tools.route;

import com.pelrotia.zhiqiu.common.entity.GotoBean;

import app.json.GsonUtils;

/**
 * Turns a goto bean into the goto JSON ({"a": action, "prm": {...}}) that the router opens.
 */
public final class GotoConverter {
    private GotoConverter() {
    }

    /** A null bean gives null, which the router ignores. */
    public static String convert(GotoBean gotoBean) {
        return gotoBean == null ? null : GsonUtils.toJson(gotoBean);
    }
}
