/*
 * Hands out the EventBus library's default instance as the app's shared bus.
 */
package com.galveto.android.optima.utilities;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
