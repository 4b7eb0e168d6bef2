// Stand-in for ExoPlayer's MediaSource: the source's URI.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public class MediaSource {
    public final Uri uri;

    public MediaSource(Uri uri) {
        this.uri = uri;
    }
}
