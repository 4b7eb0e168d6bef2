// Stand-in for ExoPlayer's SsMediaSource: the source's URI, with its Factory.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import l.j.b.b.v1.j0;
import l.j.b.b.z1.p_2;

public class SsMediaSource extends j0 {
    public SsMediaSource(Uri uri) {
        super(uri);
    }

    public static class Factory {
        public Factory(p_2.a dataSourceFactory) {
        }

        public SsMediaSource c(Uri uri) {
            return new SsMediaSource(uri);
        }
    }
}
