package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The buttons of the first and second layers
 */
public class Components {
	/**
	 * Get the value of firstLayerButton
	 *
	 * @return The firstLayerButton
	 */
	public List<String> getFirstLayerButton() {
		return firstLayerButton;
	}

	/**
	 * Set the value of firstLayerButton
	 *
	 * @param firstLayerButton The firstLayerButton
	 */
	public void setFirstLayerButton(List<String> firstLayerButton) {
		this.firstLayerButton = firstLayerButton;
	}

	/**
	 * Get the value of secondLayerButton
	 *
	 * @return The secondLayerButton
	 */
	public List<String> getSecondLayerButton() {
		return secondLayerButton;
	}

	/**
	 * The live map is returned, so changes made by callers are kept in this object.
	 */
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * Set the value of secondLayerButton
	 *
	 * @param secondLayerButton The secondLayerButton
	 */
	public void setSecondLayerButton(List<String> secondLayerButton) {
		this.secondLayerButton = secondLayerButton;
	}

	private List<String> firstLayerButton = null;
	private List<String> secondLayerButton = null;
	/**
	 * Holds the JSON keys that have no field here; it is never null, so callers can iterate it
	 * directly.
	 */
	private final Map<String, Object> additionalProperties = new HashMap<>();

	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}
}
