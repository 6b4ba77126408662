package app.net.config;

/**
 * 应用设置: holder type of ViewUtils.settings; no settings are read through it.
 */
public class AppSettings {
}
