/*
 * Sends a named event to the single listener registered under that name. Registering again
 * replaces the old listener, and posting a name with no listener throws NullPointerException.
 */
package com.dralavo.qrcode.ui;

import java.util.HashMap;
import java.util.Map;

public class EventCenter {
    private static final Map<String, Listener> LISTENERS = new HashMap<>();

    public interface Listener {
        void onEvent(Object message);
    }

    public static void register(String event, Listener listener) {
        LISTENERS.put(event, listener);
    }

    public static void post(String event, Object message) {
        LISTENERS.get(event).onEvent(message);
    }
}
