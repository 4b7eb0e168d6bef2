// Stand-in for ExoPlayer's SsMediaSource: the source's URI, with its Factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public class SsMediaSource extends MediaSource {
    public SsMediaSource(Uri uri) {
        super(uri);
    }

    public static class Factory {
        /**
         * The data source factory is ignored here, unlike in ExoPlayer.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public SsMediaSource createMediaSource(Uri uri) {
            return new SsMediaSource(uri);
        }
    }
}
