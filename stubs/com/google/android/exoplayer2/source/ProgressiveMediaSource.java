// Stand-in for ExoPlayer's ProgressiveMediaSource, with its Factory.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

public class ProgressiveMediaSource extends MediaSource {
    public ProgressiveMediaSource(Uri uri) {
        super(uri);
    }

    public static class Factory {
        /**
         * Both factories are ignored here, unlike ExoPlayer, which loads through them.
         */
        public Factory(DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory) {
        }

        public ProgressiveMediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource(uri);
        }
    }
}
