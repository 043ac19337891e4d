// Stand-in for the LaunchDarkly Android client 2.x (not served by the registry): only the members this app calls.
package com.launchdarkly.android;

import android.app.Application;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LDClient implements Closeable {
    private final Map<String, JsonElement> flags = new LinkedHashMap<>();
    private final List<LDStatusListener> statusListeners = new ArrayList<>();
    private final List<LDAllFlagsListener> allFlagsListeners = new ArrayList<>();

    private LDClient() {
        // Flag values come from a flags.json resource in this class's package rather than from the
        // service; without it, every variation returns its fallback.
        try (InputStream in = LDClient.class.getResourceAsStream("flags.json")) {
            if (in != null) {
                JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                    flags.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static LDClient init(Application application, LDConfig config, LDUser user, int startWaitSeconds) {
        return new LDClient();
    }

    /**
     * Listeners are stored but never called, whereas the client notifies them of status changes.
     */
    public void registerStatusListener(LDStatusListener listener) {
        statusListeners.add(listener);
    }

    public void registerAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.add(listener);
    }

    public void unregisterAllFlagsListener(LDAllFlagsListener listener) {
        allFlagsListeners.remove(listener);
    }

    public boolean boolVariation(String flagKey, boolean fallback) {
        JsonElement value = flags.get(flagKey);
        if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isBoolean()) {
            return value.getAsBoolean();
        }
        return fallback;
    }

    public JsonElement jsonVariation(String flagKey, JsonElement fallback) {
        JsonElement value = flags.get(flagKey);
        return value != null ? value : fallback;
    }

    public Map<String, ?> allFlags() {
        return new LinkedHashMap<>(flags);
    }

    @Override
    public void close() throws IOException {
        statusListeners.clear();
        allFlagsListeners.clear();
    }
}
