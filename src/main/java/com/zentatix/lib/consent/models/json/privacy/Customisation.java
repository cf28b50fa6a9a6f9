package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The customisation json object
 */
public class Customisation {

	/**
	 * Get the button
	 * @return the button
	 */
	public JsonButtonField getButton() {
		return button;
	}

	/**
	 * Get the content
	 * @return the content
	 */
	public Content getContent() {
		return content;
	}

	/**
	 * Get the order
	 * @return the order
	 */
	public List<String> getOrder() {
		return order;
	}

	/**
	 * The live map is returned; there is no setter for order, so getOrder stays null unless a
	 * deserializer fills the field.
	 */
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * Set the button
	 * @param button the button
	 */
	public void setButton(JsonButtonField button) {
		this.button = button;
	}

	/**
	 * Set the content
	 * @param content the content
	 */
	public void setContent(Content content) {
		this.content = content;
	}

	private JsonButtonField button;
	private Content content;
	private List<String> order;
	/**
	 * Never null; unknown keys are stored here by setAdditionalProperty, and a later put with the
	 * same name replaces the earlier value.
	 */
	private final Map<String, Object> additionalProperties = new HashMap<>();

	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}
}
