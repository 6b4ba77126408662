/*
 * Code in this file looks up or creates a helper for an activity. The chained setters only write
 * into its StatusBarConfig. apply or init then reads that config once to set the window's bar
 * flags, the status bar colour, the system UI visibility bits and the first content child's
 * fits-system-windows. Nothing reaches the window until init runs, so setters called later need
 * another apply.
 */
package app.main.core.common.ui.dialog.statusbar;

import android.app.Activity;
import android.database.ContentObserver;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Applies status bar colour, icon tint and fits-system-windows to an activity. One helper per
 * activity, kept in {@link #instances} under the activity's tag until the activity is destroyed.
 */
public class StatusBarHelper {
    public static final Map<String, StatusBarHelper> instances = new HashMap<>();

    public final Activity activity;
    public final String tag;
    public StatusBarConfig config = new StatusBarConfig();
    public ContentObserver contentObserver;
    public GlobalLayoutListener keyboardListener;

    private StatusBarHelper(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    public static StatusBarHelper with(Activity activity) {
        // Class name plus identity hash ties the helper to this activity object, so two open
        // instances of one activity class keep separate configs.
        String tag = activity.getClass().getName() + "@" + System.identityHashCode(activity);
        StatusBarHelper helper = instances.get(tag);
        if (helper == null) {
            helper = new StatusBarHelper(activity, tag);
            instances.put(tag, helper);
        }
        return helper;
    }

    public StatusBarHelper fitsSystemWindows(boolean fits) {
        config.fitsSystemWindows = fits;
        return this;
    }

    public StatusBarHelper statusBarDarkFont(boolean darkFont, float alpha) {
        config.darkFont = darkFont;
        config.darkFontAlpha = alpha;
        return this;
    }

    public StatusBarHelper darkFont(boolean darkFont, float alpha) {
        return statusBarDarkFont(darkFont, alpha);
    }

    public void apply() {
        init();
    }

    public void init() {
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        // statusBarColor wins unless it is still transparent; with statusBarColor left transparent
        // and barColor red, the bar becomes red.
        int color = config.statusBarColor != Color.TRANSPARENT ? config.statusBarColor : config.barColor;
        // The window must draw the system bar background without translucency, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(config.keepTransparent ? Color.TRANSPARENT : color);
        View decor = window.getDecorView();
        // Starts from the current bits so flags this helper does not manage are kept.
        int flags = decor.getSystemUiVisibility();
        if (config.transparentStatusBar || !config.fitsSystemWindows) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // The light status bar flag exists only from API 23, so darkFont is ignored on older
        // systems.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (config.darkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            child.setFitsSystemWindows(config.fitsSystemWindows && !config.transparentStatusBar);
            // Asks for insets again so the changed fits-system-windows value takes effect on the
            // next layout.
            child.requestApplyInsets();
        }
    }
}
