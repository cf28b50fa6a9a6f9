package com.zentatix.lib.consent.models.json.iab;

import org.json.JSONArray;

/**
 * an IAB special purpose of the IAB vendor list.
 */
public class IABSpecialPurpose extends TCCategory {

	public IABSpecialPurpose(Integer id, String name, String description, String descriptionLegal, JSONArray illustrations) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.descriptionLegal = descriptionLegal;
		this.illustrations = illustrations;
	}

	@Override
	public int getCategoryType() {
		return 1;
	}
}
