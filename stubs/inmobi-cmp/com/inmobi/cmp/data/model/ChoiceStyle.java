// Stand-in for the InMobi Choice CMP SDK (com.inmobi.cmp), which no public registry serves: only the members the
// app calls.
package com.inmobi.cmp.data.model;

public class ChoiceStyle {
    private final ChoiceColor darkModeColors;
    private final ChoiceColor lightModeColors;

    private ChoiceStyle(ChoiceColor darkModeColors, ChoiceColor lightModeColors) {
        this.darkModeColors = darkModeColors;
        this.lightModeColors = lightModeColors;
    }

    public ChoiceColor getDarkModeColors() { return darkModeColors; }

    public ChoiceColor getLightModeColors() { return lightModeColors; }

    public static class Builder {
        private ChoiceColor darkModeColors;
        private ChoiceColor lightModeColors;

        public Builder setDarkModeColors(ChoiceColor colors) { darkModeColors = colors; return this; }

        public Builder setLightModeColors(ChoiceColor colors) { lightModeColors = colors; return this; }

        public ChoiceStyle build() { return new ChoiceStyle(darkModeColors, lightModeColors); }
    }
}
