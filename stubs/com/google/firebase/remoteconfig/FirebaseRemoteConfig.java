// Stand-in for FirebaseRemoteConfig: fetches the parameter set from the local
// stand-in server (system property standin.server, http://localhost:8765 by default) and answers the
// getters from the set last activated.
package com.google.firebase.remoteconfig;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {
    public static FirebaseRemoteConfig instance;
    public FirebaseRemoteConfigSettings settings;
    public Map<String, String> fetched = new HashMap<>();
    public Map<String, String> active = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        Task<Void> task = new Task<>();
        task.setResult(null);
        return task;
    }

    public Task<Void> fetch() {
        return fetch(0);
    }

    /**
     * Ignores the interval, and fetch() passes 0, so every call reaches the server, unlike
     * Firebase's throttling.
     */
    public Task<Void> fetch(long minimumFetchIntervalSeconds) {
        final Task<Void> task = new Task<>();
        new Thread(() -> {
            String url = System.getProperty("standin.server", "http://localhost:8765") + "/remote-config";
            try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
                JsonObject parameters = JsonParser.parseReader(reader).getAsJsonObject();
                Map<String, String> values = new HashMap<>();
                for (Map.Entry<String, JsonElement> entry : parameters.entrySet()) {
                    values.put(entry.getKey(), entry.getValue().getAsString());
                }
                synchronized (this) {
                    fetched = values;
                }
                task.setResult(null);
            } catch (Exception e) {
                task.setException(e);
            }
        }).start();
        return task;
    }

    /**
     * Always true, where Firebase answers false if nothing new was activated.
     */
    public synchronized Task<Boolean> activate() {
        active = fetched;
        Task<Boolean> task = new Task<>();
        task.setResult(true);
        return task;
    }

    public synchronized Map<String, String> getAll() {
        return active;
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // Only "true" counts; Firebase also reads 1, yes, on and similar as true.
        return Boolean.parseBoolean(getString(key));
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
