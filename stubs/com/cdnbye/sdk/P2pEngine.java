// Stand-in for the CDNBye P2P engine: no peers and no network. Stream URLs pass through unchanged,
// and no statistics arrive because nothing is shared.
package com.cdnbye.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class P2pEngine {
    public static P2pEngine instance;
    public boolean started = true;
    public SegmentIdCallback segmentIdCallback;
    public final List<P2pStatisticsListener> statisticsListeners = new ArrayList<>();

    public static P2pEngine init(Context context) {
        instance = new P2pEngine();
        return instance;
    }

    public static P2pEngine getInstance() {
        return instance;
    }

    public void stopP2p() {
        started = false;
    }

    public String parseStreamUrl(String url) {
        return url;
    }

    public String parseStreamUrl(String url, String videoId) {
        return url;
    }

    public void setSegmentId(SegmentIdCallback callback) {
        segmentIdCallback = callback;
    }

    public void addP2pStatisticsListener(P2pStatisticsListener listener) {
        statisticsListeners.add(listener);
    }
}
