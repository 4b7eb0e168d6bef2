package app.cache;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A segment the P2P store holds, with the segment numbers its owner can still share.
 */
public class SegmentEntry {

    public boolean ready;
    public boolean isOwner;
    public final Set<Long> availableSns = ConcurrentHashMap.newKeySet();

    public boolean isReady() {
        return ready;
    }

    public void notifySegmentRemoved(long sn) {
        availableSns.remove(sn);
    }
}
