// Stand-in for ExoPlayer's DefaultExtractorsFactory.
package com.google.android.exoplayer2.extractor;


public class DefaultExtractorsFactory {
}
