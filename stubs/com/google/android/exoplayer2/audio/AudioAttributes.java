// Stand-in for ExoPlayer's AudioAttributes.
package com.google.android.exoplayer2.audio;


public class AudioAttributes {
    public static final AudioAttributes DEFAULT = new AudioAttributes();
}
