package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

/**
 * The button colors
 */
public class JsonButtonField {

	/**
	 * @return The backgroundcolor
	 */
	public String getBackgroundcolor() {
		return backgroundcolor;
	}

	/**
	 * @return The disabledBackground
	 */
	public String getDisabledBackground() {
		return disabledBackground;
	}

	/**
	 * @return The fontcolor
	 */
	public String getFontcolor() {
		return fontcolor;
	}

	/**
	 * @return The linkcolor
	 */
	public String getLinkcolor() {
		// There is no setter for linkcolor, so it stays null unless a deserializer sets the field
		// directly.
		return linkcolor;
	}

	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * Set the value of backgroundcolor
	 *
	 * @param backgroundcolor The backgroundcolor
	 */
	public void setBackgroundcolor(String backgroundcolor) {
		this.backgroundcolor = backgroundcolor;
	}

	/**
	 * Set the value of disabledBackground
	 *
	 * @param disabledBackground The disabledBackground
	 */
	public void setDisabledBackground(String disabledBackground) {
		this.disabledBackground = disabledBackground;
	}

	/**
	 * Set the value of fontcolor
	 *
	 * @param fontcolor The fontcolor
	 */
	public void setFontcolor(String fontcolor) {
		this.fontcolor = fontcolor;

	}

	private String disabledBackground;
	private String backgroundcolor;
	private String fontcolor;
	private String linkcolor;
	/**
	 * Never null; holds keys with no matching field, and a repeated name overwrites the earlier
	 * value.
	 */
	private final Map<String, Object> additionalProperties = new HashMap<String, Object>();

	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}
}
