// Stand-in for ExoPlayer's ExoPlaybackException.
package com.google.android.exoplayer2;


public class ExoPlaybackException extends Exception {
}
