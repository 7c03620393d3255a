package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Stand-in for the playback engine's bandwidth meter; it is only built. */
public class DefaultBandwidthMeter {
    public static DefaultBandwidthMeter getSingletonInstance(Context context) {
        // Not shared: a new meter on every call, unlike the library.
        return new DefaultBandwidthMeter();
    }
}
