// Stand-in for ExoPlayer's HlsMediaSource: the source's URI, with its Factory.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import l.j.b.b.v1.j0;
import l.j.b.b.z1.p_2;

public class HlsMediaSource extends j0 {
    public HlsMediaSource(Uri uri) {
        super(uri);
    }

    public static class Factory {
        public Factory(p_2.a dataSourceFactory) {
        }

        public HlsMediaSource c(Uri uri) {
            return new HlsMediaSource(uri);
        }
    }
}
