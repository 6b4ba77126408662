package app.main.core.common.ui.dialog.statusbar;

import android.graphics.Color;

/**
 * Settings a {@link StatusBarHelper} applies to its activity's window.
 */
public class StatusBarConfig {
    /** Status bar colour (a colour int). barColor is the same setting under its other name. */
    public int statusBarColor = Color.TRANSPARENT;
    public int barColor = Color.TRANSPARENT;
    public boolean fitsSystemWindows;
    public boolean darkFont;
    public float darkFontAlpha;
    public boolean autoDarkModeStatusBar;
    public boolean autoDarkModeNavigationBar;
    /** Draw the content under a transparent status bar. */
    public boolean transparentStatusBar;
    /** Keep the bar transparent even where the system would tint it. */
    public boolean keepTransparent;
}
