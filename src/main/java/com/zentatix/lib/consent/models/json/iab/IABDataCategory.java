package com.zentatix.lib.consent.models.json.iab;

/**
 * A data category of the IAB vendor list.
 */
public class IABDataCategory extends TCCategory {

	public IABDataCategory(Integer id, String name, String description) {
		super(id, name, description, null, null);
	}

	@Override
	public int getCategoryType() {
		return 5;
	}
}
