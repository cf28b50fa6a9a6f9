package com.zentatix.lib.consent.models.json.privacy;

/**
 * The content colours of the customisation json object.
 */
public class Content {
	private String backgroundcolor;
	private String fontcolor;
	private String bordercolor;

	public String getBackgroundcolor() {
		return backgroundcolor;
	}

	public String getFontcolor() {
		return fontcolor;
	}

	public String getBordercolor() {
		return bordercolor;
	}
}
