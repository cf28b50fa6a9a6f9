package com.zentatix.lib.consent.models.json.privacy;

import java.util.HashMap;
import java.util.Map;

/**
 * The purposes panel content
 */
public class Purposes {
	/**
	 *
	 * @return The content
	 */
	public String getContent() {
		return content;
	}

	/**
	 *
	 * @param content The content
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 *
	 * @return The consent_id_text
	 */
	public String getConsent_id_text() {
		// The underscore names are kept as they are, so the accessors line up with JSON keys of
		// the same spelling.
		return consent_id_text;
	}

	/**
	 *
	 * @param consent_id_text The consent_id_text
	 */
	public void setConsent_id_text(String consent_id_text) {
		this.consent_id_text = consent_id_text;
	}

	/**
	 *
	 * @return The title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 *
	 * @param title The title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Get the privacy_policy_text
	 * @return the privacy_policy_text
	 */
	public String getPrivacy_policy_text() {
		return privacy_policy_text;
	}

	/**
	 * Set the privacy_policy_text
	 * @param privacy_policy_text String
	 */
	public void setPrivacy_policy_text(String privacy_policy_text) {
		this.privacy_policy_text = privacy_policy_text;
	}

	/**
	 * Get the Privacy_policy_url
	 * @return the Privacy_policy_url
	 */
	public String getPrivacy_policy_url() {
		return privacy_policy_url;
	}

	/**
	 * Set the Privacy_policy_url
	 * @param privacy_policy_url String
	 */
	public void setPrivacy_policy_url(String privacy_policy_url) {
		this.privacy_policy_url = privacy_policy_url;
	}

	/**
	 * The live map is returned, so edits by callers are kept.
	 */
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	private String content;
	private String consent_id_text;
	private String title;
	private String privacy_policy_text;
	private String privacy_policy_url;
	/**
	 * Never null; unknown keys land here, and a repeated name replaces the earlier value.
	 */
	private final Map<String, Object> additionalProperties = new HashMap<>();

	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}
}
