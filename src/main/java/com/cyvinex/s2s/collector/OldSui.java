package com.cyvinex.s2s.collector;

import com.google.gson.Gson;

import se.JsonName;

public class OldSui {

    @JsonName("ai")
    private String advertisingId;
    @JsonName("cd")
    private int creationDate;
    @JsonName("dt")
    private String deviceType;
    @JsonName("lt")
    private int lifetime;
    @JsonName("o")
    private String operatingSystem;
    @JsonName("t")
    private String sensicTechId;
    @JsonName("id")
    private String id;

    /**
     * Leaves every String field null and both int fields zero until set.
     */
    public OldSui() {}

    public OldSui(String s) {
        id = "";
    }

    public String getId() { return id; }

    void setId(String id) {
        this.id = id;
    }

    int getLifetime() { return lifetime; }

    void setLifetime(int lifetime) { this.lifetime = lifetime; }

    /**
     * A new default Gson is built on each call, and it leaves out String fields that are still
     * null.
     */
    public String toJSON() {
        return new Gson().toJson(this);
    }


}
