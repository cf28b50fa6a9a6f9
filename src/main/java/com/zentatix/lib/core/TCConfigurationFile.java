package com.zentatix.lib.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A configuration document of the consent library (privacy configuration, IAB vendor list, translations...) and its
 * version (its "version" field, 0 when it has none).
 */
public class TCConfigurationFile {
    public final int version;
    private final String fullJson;

    public TCConfigurationFile(String fullJson) {
        this.fullJson = fullJson;
        this.version = versionOf(fullJson);
    }

    private static int versionOf(String json) {
        try {
            return new JSONObject(json).optInt("version");
        } catch (JSONException e) {
            return 0;
        }
    }

    public String getFullJson() {
        return fullJson;
    }
}
