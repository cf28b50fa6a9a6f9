package com.zentatix.lib.consent.models.json.iab;

/**
 * A data category of the IAB vendor list.
 */
public class IABDataCategory extends TCCategory {

	public IABDataCategory(Integer id, String name, String description) {
		this.id = id;
		this.name = name;
		this.description = description;
	}

	@Override
	public int getCategoryType() {
		return 5;
	}
}
