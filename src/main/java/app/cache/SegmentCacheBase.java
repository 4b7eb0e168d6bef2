package app.cache;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The P2P segment store's bookkeeping: which segment numbers are cached, pending and known, and
 * the segments held. SegmentRemovalListener reads it through the static accessors.
 */
public class SegmentCacheBase {

    public boolean diskCacheEnabled;
    public final Config config = new Config();
    public final Set<Long> cachedSns = ConcurrentHashMap.newKeySet();
    public final Set<Long> pendingSns = ConcurrentHashMap.newKeySet();
    public final Set<Long> knownSns = ConcurrentHashMap.newKeySet();
    public final SegmentCache segmentCache = new SegmentCache();

    public static class Config {
        public boolean setTopBox;

        public boolean isSetTopBox() {
            return setTopBox;
        }
    }

    public static boolean isDiskCacheEnabled(SegmentCacheBase base) {
        return base.diskCacheEnabled;
    }

    public static Config getConfig(SegmentCacheBase base) {
        return base.config;
    }

    public static Set<Long> getCachedSns(SegmentCacheBase base) {
        return base.cachedSns;
    }

    public static Set<Long> getPendingSns(SegmentCacheBase base) {
        return base.pendingSns;
    }

    public static Set<Long> getKnownSns(SegmentCacheBase base) {
        return base.knownSns;
    }

    public static SegmentCache getSegmentCache(SegmentCacheBase base) {
        return base.segmentCache;
    }

    /**
     * The evicted segment is no longer held under its number.
     */
    public static void handleSegmentEvicted(SegmentCacheBase base, long sn) {
        base.segmentCache.removeSegment(String.valueOf(sn));
    }
}
