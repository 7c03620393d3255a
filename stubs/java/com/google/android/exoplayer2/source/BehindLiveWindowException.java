package com.google.android.exoplayer2.source;

import java.io.IOException;

/** Stand-in for the playback engine's behind-live-window error. */
public class BehindLiveWindowException extends IOException {
}
