// Stand-in for the P2P engine's memory segment cache: only the listener type that app.cache implements.
package com.cdnbye.core.segment;

public class MemorySegmentCache {
    public interface Listener {
        void onMemorySegmentRemoved(long sn);

        void onSegmentEvicted(long sn);
    }
}
