/*
 * Keeps segment entries in a thread-safe map keyed by string and offers lookups, inserts, removals
 * and views over entries whose isReady reports true. The methods that return lists copy keys or
 * values into a new ArrayList, so callers can iterate or change the result without touching the
 * map. The map field itself is public, so other code can also reach it directly.
 */
package app.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SegmentCache {

    public Map<String, SegmentEntry> segments = new ConcurrentHashMap<>();

    public SegmentEntry getSegment(String key) {
        return segments.get(key);
    }

    public void clear() {
        segments.clear();
    }

    public void putSegment(String key, SegmentEntry segment) {
        segments.put(key, segment);
    }

    /**
     * Walks every value once and returns a new list of the ready ones; the capacity of 30 only
     * presizes the list and does not limit how many are returned.
     */
    public ArrayList<SegmentEntry> getReadySegments() {
        ArrayList<SegmentEntry> list = new ArrayList<>(30);
        for (SegmentEntry segment : segments.values()) {
            if (segment.isReady()) {
                list.add(segment);
            }
        }
        return list;
    }

    public void removeSegment(String key) {
        segments.remove(key);
    }

    public ArrayList<String> getSegmentKeys() {
        return new ArrayList<>(segments.keySet());
    }

    public List<SegmentEntry> getSegmentList() {
        return new ArrayList<>(segments.values());
    }

    public boolean hasReadySegment() {
        // The empty check is a shortcut; the loop below would also return false for an empty map.
        if (segments.isEmpty()) {
            return false;
        }
        for (SegmentEntry segment : segments.values()) {
            if (segment.isReady()) {
                return true;
            }
        }
        return false;
    }

    public int size() {
        return segments.size();
    }

}
