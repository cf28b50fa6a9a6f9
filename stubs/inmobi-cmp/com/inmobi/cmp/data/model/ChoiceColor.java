// Stand-in for the InMobi Choice CMP SDK (com.inmobi.cmp), which no public registry serves: only the members the
// app calls.
package com.inmobi.cmp.data.model;

public class ChoiceColor {
    private Integer globalBackgroundColor;

    public Integer getGlobalBackgroundColor() { return globalBackgroundColor; }

    public void setGlobalBackgroundColor(Integer color) { globalBackgroundColor = color; }
}
