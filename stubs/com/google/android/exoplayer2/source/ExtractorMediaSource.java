// Stand-in for ExoPlayer's ExtractorMediaSource, with its Factory: the source
// keeps the data source factory it loads through.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public class ExtractorMediaSource extends MediaSource {
    public DataSource.Factory dataSourceFactory;

    public ExtractorMediaSource(Uri uri) {
        super(uri);
    }

    public static class Factory {
        public final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            ExtractorMediaSource source = new ExtractorMediaSource(uri);
            source.dataSourceFactory = dataSourceFactory;
            return source;
        }
    }
}
