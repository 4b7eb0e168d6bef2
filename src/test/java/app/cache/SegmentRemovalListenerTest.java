/*
 * Checks two SegmentRemovalListener paths against a shared SegmentCacheBase: evicting a segment,
 * and removing one from memory with disk cache on for a set-top box.
 */
package app.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SegmentRemovalListenerTest {

    @Test
    public void evictedSegmentLeavesItsSetsAndOwnedEntriesAreTold() {
        SegmentCacheBase base = new SegmentCacheBase();
        SegmentEntry owned = new SegmentEntry();
        owned.isOwner = true;
        owned.availableSns.add(5L);
        SegmentEntry other = new SegmentEntry();
        other.availableSns.add(5L);
        base.segmentCache.putSegment("5", new SegmentEntry());
        base.segmentCache.putSegment("owned", owned);
        base.segmentCache.putSegment("other", other);
        base.cachedSns.add(5L);
        base.pendingSns.add(5L);
        base.knownSns.add(5L);

        // Afterwards 5 is gone from all three sets and key "5" from the cache; only the owned
        // entry loses 5 from availableSns, while the other keeps it.
        new SegmentRemovalListener(base).onSegmentEvicted(5);

        assertFalse(base.cachedSns.contains(5L) || base.pendingSns.contains(5L) || base.knownSns.contains(5L));
        assertNull(base.segmentCache.getSegment("5"));
        assertFalse(owned.availableSns.contains(5L));
        assertTrue(other.availableSns.contains(5L));
    }

    @Test
    public void setTopBoxShiftsTheRemovedNumberWithDiskCache() {
        SegmentCacheBase base = new SegmentCacheBase();
        base.diskCacheEnabled = true;
        base.config.setTopBox = true;
        base.cachedSns.add(85L);
        base.knownSns.add(100L);

        // With diskCacheEnabled and setTopBox, removing 100 takes 85 out of cachedSns, a shift of
        // 15, while 100 stays in knownSns.
        new SegmentRemovalListener(base).onMemorySegmentRemoved(100);

        assertFalse(base.cachedSns.contains(85L));
        assertTrue(base.knownSns.contains(100L));
    }
}
