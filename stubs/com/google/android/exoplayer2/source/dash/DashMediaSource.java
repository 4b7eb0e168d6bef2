// Stand-in for ExoPlayer's DashMediaSource: the source's URI, with its Factory.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import l.j.b.b.v1.j0;
import l.j.b.b.z1.p_2;

public class DashMediaSource extends j0 {
    public DashMediaSource(Uri uri) {
        super(uri);
    }

    public static class Factory {
        public Factory(p_2.a dataSourceFactory) {
        }

        public DashMediaSource c(Uri uri) {
            return new DashMediaSource(uri);
        }
    }
}
