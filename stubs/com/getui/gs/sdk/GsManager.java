/*
 * Stand-in for the Getui GS analytics SDK (not served): it accepts the app's events and
 * records nothing that the app reads.
 */
package com.getui.gs.sdk;

import org.json.JSONObject;

public final class GsManager {
    private static final GsManager INSTANCE = new GsManager();

    public static GsManager getInstance() {
        return INSTANCE;
    }

    public void onEvent(String eventId) {
    }

    public void onEvent(String eventId, JSONObject params) {
    }

    public void onBeginEvent(String eventId, JSONObject params) {
    }

    public void onEndEvent(String eventId, JSONObject params) {
    }
}
