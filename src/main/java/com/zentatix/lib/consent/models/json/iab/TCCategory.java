package com.zentatix.lib.consent.models.json.iab;

import org.json.JSONArray;

/**
 * A consent category of the privacy centre: an IAB purpose, feature or data category, or a custom category of the
 * privacy configuration. Sorted by id.
 */
public abstract class TCCategory implements Comparable<TCCategory> {
	protected Integer id;
	protected String name;
	protected String description;
	protected String descriptionLegal;
	protected transient JSONArray illustrations;

	protected TCCategory() {
	}

	protected TCCategory(Integer id, String name, String description, String descriptionLegal, JSONArray illustrations) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.descriptionLegal = descriptionLegal;
		this.illustrations = illustrations;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getDescriptionLegal() {
		return descriptionLegal;
	}

	public JSONArray getIllustrations() {
		return illustrations;
	}

	/**
	 * One of the TCCategory_*_TYPE codes of TCConsentConstants.
	 */
	public abstract int getCategoryType();

	public boolean isCustomCategory() {
		return getCategoryType() == 4;
	}

	public boolean isIabCategory() {
		return !isCustomCategory();
	}

	@Override
	public int compareTo(TCCategory other) {
		return Integer.compare(getId() == null ? 0 : getId(), other.getId() == null ? 0 : other.getId());
	}
}
