/*
 * Reacts to removal callbacks from a memory segment cache by dropping a serial number from three
 * sn collections of the owning SegmentCacheBase, reached through its static accessors. Which
 * callback does the cleanup depends on the disk cache setting: memory removal acts only when disk
 * cache is on, and eviction cleanup only when it is off. Eviction also always hands the sn to the
 * owner's eviction handler first.
 */
package app.cache;

import com.cdnbye.core.segment.MemorySegmentCache;

import app.player.shared.core.utils.DebugLog;

public class SegmentRemovalListener implements MemorySegmentCache.Listener {

    public final SegmentCacheBase owner;

    public SegmentRemovalListener(SegmentCacheBase segmentCacheBase) {
        this.owner = segmentCacheBase;
    }

    @Override
    public void onMemorySegmentRemoved(long sn) {
        if (SegmentCacheBase.isDiskCacheEnabled(owner)) {
            if (SegmentCacheBase.getConfig(owner).isSetTopBox()) {
                // On a set-top box the reported sn is shifted back by 15 before lookup, e.g. 100
                // becomes 85.
                sn -= 15;
            }
            DebugLog.log("SegmentRemovalListener", "onMemorySegmentRemoved snToRemove " + sn);
            // The sn is removed from all three collections only when the cached set contains it.
            if (SegmentCacheBase.getCachedSns(owner).contains(sn)) {
                SegmentCacheBase.getCachedSns(owner).remove(sn);
                SegmentCacheBase.getPendingSns(owner).remove(sn);
                SegmentCacheBase.getKnownSns(owner).remove(sn);
            }
        }
    }

    /// MemorySegmentCache回调的onSegmentEvicted方法，Cache删除的时候调用
    @Override
    public void onSegmentEvicted(long sn) {
        // Runs whatever the disk cache setting is, before any sn bookkeeping.
        SegmentCacheBase.handleSegmentEvicted(owner, sn);
        if (!SegmentCacheBase.isDiskCacheEnabled(owner)) {
            if (SegmentCacheBase.getCachedSns(owner).contains(sn)) {
                SegmentCacheBase.getCachedSns(owner).remove(sn);
                SegmentCacheBase.getPendingSns(owner).remove(sn);
                SegmentCacheBase.getKnownSns(owner).remove(sn);

                // Iterates a copied list of entries, and only entries flagged isOwner are told
                // about the removed sn.
                for (SegmentEntry segment : SegmentCacheBase.getSegmentCache(owner).getSegmentList()) {
                    if (segment.isOwner) {
                        segment.notifySegmentRemoved(sn);
                    }
                }
            }
        }
    }
}
