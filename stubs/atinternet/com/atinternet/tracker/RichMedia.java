// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker), which no public registry serves: only the
// members the app calls. Nothing is sent anywhere; every hit is kept in ATInternet.hits.
package com.atinternet.tracker;

public abstract class RichMedia {
    public enum BroadcastMode { Clip, Live }

    private final String kind;
    private final String name;
    private String mediaTheme1 = "";
    private String mediaTheme2 = "";
    private String mediaTheme3 = "";
    private int mediaLevel2;
    private BroadcastMode broadcastMode = BroadcastMode.Clip;

    RichMedia(String kind, String name) {
        this.kind = kind;
        this.name = name;
    }

    public String getName() { return name; }
    public String getMediaTheme1() { return mediaTheme1; }
    public void setMediaTheme1(String v) { mediaTheme1 = v; }
    public String getMediaTheme2() { return mediaTheme2; }
    public void setMediaTheme2(String v) { mediaTheme2 = v; }
    public String getMediaTheme3() { return mediaTheme3; }
    public void setMediaTheme3(String v) { mediaTheme3 = v; }
    public int getMediaLevel2() { return mediaLevel2; }
    public void setMediaLevel2(int v) { mediaLevel2 = v; }
    public BroadcastMode getBroadcastMode() { return broadcastMode; }
    public void setBroadcastMode(BroadcastMode v) { broadcastMode = v; }

    public void sendPlay() { record("play"); }
    public void sendPause() { record("pause"); }
    public void sendResume() { record("resume"); }
    public void sendStop() { record("stop"); }

    private void record(String action) {
        ATInternet.hits.add(kind + "." + action + ":" + name);
    }
}
