package app.beauty.config;

/**
 * Optional extra settings for a {@link BeautySkinConfig}; the config does not read any yet.
 */
public class BeautySkinConfigBuilder {
}
