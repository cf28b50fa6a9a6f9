/*
 * Holds device and identifier fields that Gson turns into a compact JSON object with short keys
 * through toJSON.
 */
package com.cyvinex.s2s.collector;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class OldSui {

    /**
     * Gson writes each field under its short SerializedName key, such as "ai" or "cd", instead of
     * the field name.
     */
    @SerializedName("ai")
    private String advertisingId;
    @SerializedName("cd")
    private int creationDate;
    @SerializedName("dt")
    private String deviceType;
    @SerializedName("lt")
    private int lifetime;
    @SerializedName("o")
    private String operatingSystem;
    @SerializedName("t")
    private String sensicTechId;
    @SerializedName("id")
    private String id;

    public OldSui() {}

    public OldSui(String s) {
        // The argument is not read; id becomes an empty string rather than null, so toJSON always
        // emits it.
        id = "";
    }

    public String getId() { return id; }

    void setId(String id) {
        this.id = id;
    }

    int getLifetime() { return lifetime; }

    void setLifetime(int lifetime) { this.lifetime = lifetime; }

    public String toJSON() {
        // A default Gson leaves out null fields, so unset strings are missing from the output.
        return new Gson().toJson(this);
    }


}
