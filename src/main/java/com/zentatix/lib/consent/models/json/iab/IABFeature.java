package com.zentatix.lib.consent.models.json.iab;

import org.json.JSONArray;

/**
 * an IAB feature of the IAB vendor list.
 */
public class IABFeature extends TCCategory {

	public IABFeature(Integer id, String name, String description, String descriptionLegal, JSONArray illustrations) {
		super(id, name, description, descriptionLegal, illustrations);
	}

	@Override
	public int getCategoryType() {
		return 2;
	}
}
