// Stand-in for the Momo "Rifle" crash-reporting SDK (not served by Maven Central): the options given to Rifle.init.
package com.mm.rifle;

public class UserStrategy {
    public final CrashCallback crashCallback;

    UserStrategy(Builder builder) {
        this.crashCallback = builder.crashCallback;
    }

    public static class Builder {
        CrashCallback crashCallback;

        public Builder crashCallback(CrashCallback callback) {
            this.crashCallback = callback;
            return this;
        }

        public UserStrategy build() {
            return new UserStrategy(this);
        }
    }
}
