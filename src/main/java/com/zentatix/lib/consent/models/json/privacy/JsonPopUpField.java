/*
 * Holds pop-up texts as plain fields with a getter and setter for each: a title, content, and
 * separate titles for purposes, special purposes, features and special features. Each field is
 * null until set. Entries with no dedicated field go through setAdditionalProperty into one
 * per-object map.
 */
package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

/**
 * The pop-up texts
 */
public class JsonPopUpField {

	/**
	 * @return The content
	 */
	public String getContent() {
		return content;
	}

	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	/**
	 * @return The title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Set the value of content
	 *
	 * @param content The content
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public String getFeatureTitle() {
		return featureTitle;
	}

	public void setFeatureTitle(String featureTitle) {
		this.featureTitle = featureTitle;
	}

	public String getPurposeTitle() {
		return purposeTitle;
	}

	public void setPurposeTitle(String purposeTitle) {
		this.purposeTitle = purposeTitle;
	}

	public String getSpecialFeatureTitle() {
		return specialFeatureTitle;
	}

	public void setSpecialFeatureTitle(String specialFeatureTitle) {
		this.specialFeatureTitle = specialFeatureTitle;
	}

	public String getSpecialPurposeTitle() {
		return specialPurposeTitle;
	}

	public void setSpecialPurposeTitle(String specialPurposeTitle) {
		this.specialPurposeTitle = specialPurposeTitle;
	}

	private String content;
	private String title;
	private String featureTitle;
	private String purposeTitle;
	private String specialFeatureTitle;
	private String specialPurposeTitle;
	/**
	 * The map is final and created with the object, so it is never null. setAdditionalProperty
	 * overwrites any value already stored under the same name. getAdditionalProperties returns
	 * this same map, so edits made to it change the object.
	 */
	private final Map<String, Object> additionalProperties = new HashMap<>();

	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

	/**
	 * Set the value of title
	 *
	 * @param title The title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
