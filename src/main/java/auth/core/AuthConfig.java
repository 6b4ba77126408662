/*
 * Plain settings holder built by AuthConfigBuilder: each builder method sets one field and returns
 * the builder for chaining, and build copies every field into a new AuthConfig through the
 * constructor. timeout starts at DEFAULT_TIMEOUT unless it is set; every other field defaults to
 * null or false.
 */
package auth.core;

import android.content.Context;

import com.galravan.authbase.UIConfig;

/**
 * Settings for the one-tap login providers: app keys, request timeout in milliseconds and the
 * optional auth page look. Built through AuthConfigBuilder.
 */
public class AuthConfig {

    /**
     * 5000 ms, used when the builder's timeout method is never called.
     */
    public static final int DEFAULT_TIMEOUT = 5000;

    /**
     * Kept as given; nothing here swaps it for the application context.
     */
    public Context context;
    public String appId;
    public String appKey;
    public String appSecret;
    public String productId;
    public String productSecret;
    public String extraId;
    public String extraSecret;
    public boolean debug;
    public int timeout;
    public UIConfig uiConfig;

    /**
     * Copies the builder's values as they are at this moment, so later builder calls do not reach
     * this object, though its fields stay public and mutable.
     */
    public AuthConfig(AuthConfigBuilder builder) {
        this.context = builder.context;
        this.appId = builder.appId;
        this.appKey = builder.appKey;
        this.appSecret = builder.appSecret;
        this.productId = builder.productId;
        this.productSecret = builder.productSecret;
        this.extraId = builder.extraId;
        this.extraSecret = builder.extraSecret;
        this.debug = builder.debug;
        this.timeout = builder.timeout;
        this.uiConfig = builder.uiConfig;
    }

    /**
     * Each call starts a fresh builder with default values; builders share nothing.
     */
    public static AuthConfigBuilder builder() {
        return new AuthConfigBuilder();
    }

    public static class AuthConfigBuilder {
        private Context context;
        private String appId;
        private String appKey;
        private String appSecret;
        private String productId;
        private String productSecret;
        private String extraId;
        private String extraSecret;
        private boolean debug;
        /**
         * Set here so that a config built without timeout(...) still gets 5000 ms; a zero or
         * negative value passed in is stored as given.
         */
        private int timeout = DEFAULT_TIMEOUT;
        private UIConfig uiConfig;

        public AuthConfigBuilder context(Context context) {
            this.context = context;
            return this;
        }

        public AuthConfigBuilder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public AuthConfigBuilder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AuthConfigBuilder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public AuthConfigBuilder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public AuthConfigBuilder productSecret(String productSecret) {
            this.productSecret = productSecret;
            return this;
        }

        public AuthConfigBuilder extraId(String extraId) {
            this.extraId = extraId;
            return this;
        }

        public AuthConfigBuilder extraSecret(String extraSecret) {
            this.extraSecret = extraSecret;
            return this;
        }

        public AuthConfigBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public AuthConfigBuilder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public AuthConfigBuilder uiConfig(UIConfig uiConfig) {
            this.uiConfig = uiConfig;
            return this;
        }

        /**
         * build can be called more than once; each call gives a separate AuthConfig from the
         * builder's current values.
         */
        public AuthConfig build() {
            return new AuthConfig(this);
        }
    }
}
