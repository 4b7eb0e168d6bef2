// Stand-in for FirebaseRemoteConfig under its shrunk name: fetches the parameter set from the local
// stand-in server (system property standin.server, http://localhost:8765 by default) and answers the
// getters from the set last activated.
package l.j.f.d0;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import l.j.b.c.u.l_2;

public class m_2 {
    public static m_2 instance;
    public t_2 settings;
    public Map<String, String> fetched = new HashMap<>();
    public Map<String, String> active = new HashMap<>();

    public static synchronized m_2 m() {
        if (instance == null) {
            instance = new m_2();
        }
        return instance;
    }

    public l_2<Void> F(t_2 settings) {
        this.settings = settings;
        l_2<Void> task = new l_2<>();
        task.setResult(null);
        return task;
    }

    public l_2<Void> e() {
        return f(0);
    }

    public l_2<Void> f(long minimumFetchIntervalSeconds) {
        final l_2<Void> task = new l_2<>();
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

    public synchronized l_2<Boolean> c() {
        active = fetched;
        l_2<Boolean> task = new l_2<>();
        task.setResult(true);
        return task;
    }

    public synchronized Map<String, String> h() {
        return active;
    }

    public synchronized String q(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    public boolean i(String key) {
        return Boolean.parseBoolean(q(key));
    }

    public long p(String key) {
        try {
            return Long.parseLong(q(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
