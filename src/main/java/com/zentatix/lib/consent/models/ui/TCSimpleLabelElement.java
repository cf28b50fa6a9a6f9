package com.zentatix.lib.consent.models.ui;

/**
 * A text row of the privacy centre's lists; its style is NONE, BOLD or LINK of TCConsentConstants.
 */
public class TCSimpleLabelElement extends TCSettingsViewElement {
	private final String text;
	private final int viewStyle;

	public TCSimpleLabelElement(String text, int viewStyle) {
		this.text = text;
		this.viewStyle = viewStyle;
	}

	public String getText() {
		return text;
	}

	public int getViewStyle() {
		return viewStyle;
	}

	@Override
	public int getViewType() {
		return 2;
	}
}
