// Stand-in for the CDNBye P2P engine's segment id callback.
package com.cdnbye.sdk;

public interface SegmentIdCallback {
    String onSegmentId(int level, long sn, String url);
}
