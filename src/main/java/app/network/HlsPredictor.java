/*
 * Tracks a time budget as a process-wide singleton: addTime grows the budget in seconds, and
 * getRemainingSeconds reports the budget minus the time elapsed since the last reset.
 */
package app.network;

import app.player.shared.core.utils.DebugLog;

public class HlsPredictor {

    public volatile static HlsPredictor instance;

    public long startMillis = System.currentTimeMillis();

    public long budgetMillis = 0;

    public static HlsPredictor getInstance() {
        if (instance == null) {
            synchronized (HlsPredictor.class) {
                if (instance == null) {
                    instance = new HlsPredictor();
                }
            }
        }
        return instance;
    }

    public float getRemainingSeconds() {
        long now = System.currentTimeMillis();
        // For example, a budget of 10000 ms with 4000 ms elapsed gives 6.0 seconds.
        long diff = budgetMillis - (now - startMillis);
        // When the budget has run out, the state is reset, but the negative value computed before
        // the reset is still returned.
        if (diff < 0) {
            reset();
        }
        return Double.valueOf(diff / 1000.0).floatValue();
    }

    public void addTime(float time) {
        // Fractional milliseconds are truncated, e.g. 2.5 seconds adds 2500 ms.
        budgetMillis += Float.valueOf(time * 1000).longValue();
    }

    public void reset() {
        DebugLog.log("HlsPredictor", "reset");
        startMillis = System.currentTimeMillis();
        budgetMillis = 0;
    }

}
