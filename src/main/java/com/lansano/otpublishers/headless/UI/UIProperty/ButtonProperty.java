package com.lansano.otpublishers.headless.UI.UIProperty;

import android.view.View;

/** A button of the consent UI with its style, as the UI data configures it. */
public class ButtonProperty {
    public String text;
    public String textColor;
    public String backgroundColor;
    public String borderRadius;
    public String borderColor;
    public String focusColor;
    public String focusTextColor;
    public String borderFocusColor;
    public String show;
    public int positionIndex;
    public int visibility = View.VISIBLE;
    public FontProperty font = new FontProperty();

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    /** The border's colour: the one set, else that of the text. */
    public String resolveBorderColor() {
        return borderColor != null && !borderColor.isEmpty() ? borderColor : textColor;
    }
}
