// Stand-in for FirebaseRemoteConfigSettings.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public final boolean developerMode;

    /**
     * Public here, whereas Firebase creates settings only through Builder.
     */
    public FirebaseRemoteConfigSettings(boolean developerMode) {
        this.developerMode = developerMode;
    }

    public static class Builder {
        public boolean developerMode;

        public Builder setDeveloperModeEnabled(boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(developerMode);
        }
    }
}
