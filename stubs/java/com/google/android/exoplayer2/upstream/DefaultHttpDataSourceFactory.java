package com.google.android.exoplayer2.upstream;

/** Stand-in for the playback engine's data source factory; it is only built. */
public class DefaultHttpDataSourceFactory {
    /**
     * userAgent is ignored, unlike the library.
     */
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
