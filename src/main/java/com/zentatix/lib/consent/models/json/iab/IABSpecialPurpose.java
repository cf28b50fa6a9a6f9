package com.zentatix.lib.consent.models.json.iab;

import org.json.JSONArray;

/**
 * an IAB special purpose of the IAB vendor list.
 */
public class IABSpecialPurpose extends TCCategory {

	public IABSpecialPurpose(Integer id, String name, String description, String descriptionLegal, JSONArray illustrations) {
		super(id, name, description, descriptionLegal, illustrations);
	}

	@Override
	public int getCategoryType() {
		return 1;
	}
}
