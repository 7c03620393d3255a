package com.google.android.exoplayer2.analytics;

/** Stand-in for the playback engine's analytics collector, with its factory; they are only built. */
public class AnalyticsCollector {
    public static class Factory {
    }
}
