package com.google.android.exoplayer2.extractor;

/** Stand-in for the playback engine's extractors factory; it is only built. */
public class DefaultExtractorsFactory {
    public DefaultExtractorsFactory() {
    }
}
