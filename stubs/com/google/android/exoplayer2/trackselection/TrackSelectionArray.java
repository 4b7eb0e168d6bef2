// Stand-in for ExoPlayer's TrackSelectionArray.
package com.google.android.exoplayer2.trackselection;


public class TrackSelectionArray {
}
