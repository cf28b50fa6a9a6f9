// Stand-in for the AT Internet tracker SDK (com.atinternet:Tracker), which no public registry serves: only the
// members the app calls. Nothing is sent anywhere; every hit is kept in ATInternet.hits.
package com.atinternet.tracker;

public class Context {
    private int level2;

    public int getLevel2() { return level2; }

    public void setLevel2(int level2) { this.level2 = level2; }
}
