/*
 * Describes a custom category that can form a tree: each category may hold subcategories and may
 * have a parent set through setParentCategory. It keeps its id in its own ID field and returns
 * type 4 from getCategoryType. Its mandatory flag is stored as a string, and isMandatory decides
 * the status either from that flag or from the subcategories.
 */
package com.zentatix.lib.consent.models.json.privacy;

import com.zentatix.lib.consent.TCPrivacyConfiguration;
import com.zentatix.lib.consent.models.json.iab.TCCategory;

import java.util.List;

public class TCCustomCategory extends TCCategory {
	private Integer ID;
	private String privacy_policy_text;
	private String privacy_policy_url;
	private List<Integer> related_vendors;
	private String isMandatory;
	private List<TCCustomCategory> subcategories;
	private TCCustomCategory parentCategory;

	@Override
	public Integer getId() {
		return ID;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public int getCategoryType() {
		// IABVendor.containsCategory has no case for 4, so it returns false for every custom
		// category.
		return 4;
	}

	public String getPrivacy_policy_text() {
		return privacy_policy_text;
	}

	public String getPrivacy_policy_url() {
		return privacy_policy_url;
	}

	public List<Integer> getRelated_vendors() {
		return related_vendors;
	}

	/**
	 * A leaf decides from its own flag through TCPrivacyConfiguration.testIfTrue. A category with
	 * subcategories never reads its own flag and is mandatory only if some subcategory is, checked
	 * recursively. Example: a parent whose flag is set, with two leaves that are not mandatory,
	 * returns false.
	 */
	public boolean isMandatory() {
		boolean is_mandatory = false;

		// mandatory category
		if(this.isMandatory != null && (this.subcategories == null || this.subcategories.isEmpty())) {
			is_mandatory = TCPrivacyConfiguration.testIfTrue(this.isMandatory);
		}

		// this category can be mandatory also if one of its subcategories are mandatory
		boolean subcategoryIsMandatory = false;
		if(this.subcategories != null && !this.subcategories.isEmpty()){
			for (TCCustomCategory subcategory : this.subcategories) {
				if(subcategory.isMandatory()){
					subcategoryIsMandatory = true;
					break;
				}
			}
		}

		return is_mandatory || subcategoryIsMandatory;
	}

	public boolean isSubCategory() {
		// True only after setParentCategory has been called with a non-null category.
		return parentCategory != null;
	}

	public void setID(Integer ID) {
		this.ID = ID;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPrivacy_policy_text(String privacy_policy_text) {
		this.privacy_policy_text = privacy_policy_text;
	}

	public void setPrivacy_policy_url(String privacy_policy_url) {
		this.privacy_policy_url = privacy_policy_url;
	}

	public void setRelated_vendors(List<Integer> related_vendors) {
		this.related_vendors = related_vendors;
	}

	public void setIsMandatory(String isMandatory) {
		this.isMandatory = isMandatory;
	}

	public void setIsMandatory(int isMandatory) {
		// Stores the decimal text, so 1 becomes "1" and is then read the same way as a value given
		// to the String setter.
		this.isMandatory = isMandatory + "";
	}

	public List<TCCustomCategory> getSubcategories() {
		return this.subcategories;
	}

	public void setParentCategory(TCCustomCategory category) {
		this.parentCategory = category;
	}

	public TCCustomCategory getParentCategory() {
		return this.parentCategory;
	}
}
