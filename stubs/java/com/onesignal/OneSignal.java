package com.onesignal;

import android.content.Context;

/** Stand-in for the push-notification SDK's start-up builder; there is no push service here. */
public final class OneSignal {
    public static Builder startInit(Context context) {
        return new Builder();
    }

    public enum OSInFocusDisplayOption { Notification }

    /**
     * Its settings are ignored, unlike the SDK's builder.
     */
    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            return this;
        }

        public void init() {
        }
    }
}
